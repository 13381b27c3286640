/*
 * Connects an AppointmentDetailsActivity to the views of its layout. The two-argument constructor
 * looks up each view by resource id under a source view, stores it in a field of the activity, and
 * attaches debounced click listeners to four views that call productOrder, dialogCollect, sendOtp
 * and LeftFromHome on the activity. unbind undoes this: it clears every view field it set,
 * detaches the four listeners and drops its own references. The only state kept between the two
 * calls is the activity and the four clickable views, and unbind may run only once per constructed
 * binder.
 */
package com.employee.app.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.employee.app.R;

/**
 * Holds what unbind needs to release: the activity whose fields were filled and the views that
 * carry listeners. The expected lifecycle is one construction per view tree and one unbind
 * afterwards, because unbind refuses a second call.
 */
public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind, so a null value is how unbind
     * detects a binder that was already released.
     */
    private AppointmentDetailsActivity target;

    /**
     * These four fields exist only so unbind can remove their click listeners. The txt_left_home
     * view has no matching activity field, so viewLeftHome is the only reference to it kept
     * anywhere in this class.
     */
    private View viewBuyProduct;
    private View viewCollectPayment;
    private View viewSendOtp;
    private View viewLeftHome;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this runs; otherwise the required lookups below find nothing and throw.
     */
    public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: an id absent from source, or a view of the wrong class,
     * throws and stops binding at that line. Fields assigned before the failing line stay set on
     * the activity, and listeners for later views are never attached, so a partially bound
     * activity can result.
     */
    public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target, View source) {
        this.target = target;

        // The quoted description strings are not used for binding itself; they only go into the
        // exception message when a lookup or cast fails, naming the field that could not be
        // filled.
        target.txtViewClientName = Utils.findRequiredViewAsType(source, R.id.txtView_client_name, "field 'txtViewClientName'", TextView.class);
        target.txtViewClientNumber = Utils.findRequiredViewAsType(source, R.id.txtView_client_number, "field 'txtViewClientNumber'", TextView.class);
        target.txt_complete_app = Utils.findRequiredViewAsType(source, R.id.txt_complete_app, "field 'txt_complete_app'", TextView.class);
        // The view is typed as TextView, so any TextView subclass placed in the layout under this
        // id satisfies the cast.
        target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", TextView.class);
        target.txt_convenienceFee = Utils.findRequiredViewAsType(source, R.id.txt_convenienceFee, "field 'txt_convenienceFee'", TextView.class);
        target.linearLayoutServices = Utils.findRequiredViewAsType(source, R.id.linear_layout_services, "field 'linearLayoutServices'", LinearLayout.class);
        target.ll_subs_offer = Utils.findRequiredViewAsType(source, R.id.ll_subs_offer, "field 'll_subs_offer'", LinearLayout.class);
        target.txt_sub_offer = Utils.findRequiredViewAsType(source, R.id.txt_sub_offer, "field 'txt_sub_offer'", TextView.class);
        target.txtViewSUbTotal = Utils.findRequiredViewAsType(source, R.id.txtView_sub_total, "field 'txtViewSUbTotal'", TextView.class);
        target.txtViewTotalTax = Utils.findRequiredViewAsType(source, R.id.txtView_total_tax, "field 'txtViewTotalTax'", TextView.class);
        target.txt_recieved = Utils.findRequiredViewAsType(source, R.id.txt_recieved, "field 'txt_recieved'", TextView.class);
        target.rec_pics = Utils.findRequiredViewAsType(source, R.id.rec_pics, "field 'rec_pics'", RecyclerView.class);
        target.txt_menu_price = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_menu_price, "field 'txt_menu_price'", TextView.class);
        // A view that is both a field and a click target is found first and cast separately, so
        // one lookup serves both. The description names the method too, so a failure points at the
        // click handler as well as the field.
        View view = Utils.findRequiredView(source, R.id.txtx_buy_product, "field 'txtx_buy_product' and method 'productOrder'");
        target.txtx_buy_product = Utils.castView(view, R.id.txtx_buy_product, "field 'txtx_buy_product'", TextView.class);
        // Kept so unbind can detach the listener set just below; the activity field alone would be
        // nulled before listener removal and could not be used for it.
        viewBuyProduct = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled and the main thread has posted its reset, so a fast double tap triggers
        // productOrder once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter rather than this.target, so the
                // call still reaches the activity even though unbind clears this.target; detaching
                // the listener in unbind is what actually cuts that link.
                target.productOrder();
            }
        });
        target.txt_service_amount = Utils.findRequiredViewAsType(source, R.id.txt_service_amount, "field 'txt_service_amount'", TextView.class);
        target.rec_product = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'rec_product'", RecyclerView.class);
        target.txtBillSummaryGrandTotal = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_grand_total, "field 'txtBillSummaryGrandTotal'", TextView.class);
        target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_discount, "field 'txt_discount'", TextView.class);
        target.txt_tax = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_tax, "field 'txt_tax'", TextView.class);
        target.txt_not_my = Utils.findRequiredViewAsType(source, R.id.txt_not_my, "field 'txt_not_my'", TextView.class);
        target.txt_cancel_serve = Utils.findRequiredViewAsType(source, R.id.txt_cancel_serve, "field 'txt_cancel_serve'", TextView.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
        target.txt_direction = Utils.findRequiredViewAsType(source, R.id.txt_direction, "field 'txt_direction'", TextView.class);
        target.txtViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtView_grand_total, "field 'txtViewGrandTotal'", TextView.class);
        target.txtViewMethod = Utils.findRequiredViewAsType(source, R.id.txtView_method, "field 'txtViewMethod'", TextView.class);
        target.txt_service_total_text = Utils.findRequiredViewAsType(source, R.id.txt_service_total_text, "field 'txt_service_total_text'", TextView.class);
        target.txt_start_appt = Utils.findRequiredViewAsType(source, R.id.txt_start_appt, "field 'txt_start_appt'", TextView.class);
        // Same find-then-cast pattern as the buy-product view: one lookup fills
        // txt_collect_payment and becomes the target of the dialogCollect listener.
        View view2 = Utils.findRequiredView(source, R.id.txt_collect_payment, "field 'txt_collect_payment' and method 'dialogCollect'");
        target.txt_collect_payment = Utils.castView(view2, R.id.txt_collect_payment, "field 'txt_collect_payment'", TextView.class);
        // Retained only for listener removal in unbind.
        viewCollectPayment = view2;
        // Debounced like the other clickable views, so repeated taps open the collect dialog only
        // once per handled click.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dialogCollect();
            }
        });
        target.txt_submit_images = Utils.findRequiredViewAsType(source, R.id.txt_submit_images, "field 'txt_submit_images'", TextView.class);
        target.ll_products = Utils.findRequiredViewAsType(source, R.id.ll_products, "field 'll_products'", LinearLayout.class);
        // The card views are cast as CardView, so a layout that changes these ids to a plain
        // layout type would make binding throw here.
        target.card_product = Utils.findRequiredViewAsType(source, R.id.card_product, "field 'card_product'", CardView.class);
        target.card_service = Utils.findRequiredViewAsType(source, R.id.card_service, "field 'card_service'", CardView.class);
        target.card_collect_amount = Utils.findRequiredViewAsType(source, R.id.card_collect_amount, "field 'card_collect_amount'", CardView.class);
        target.ll_apt_id = Utils.findRequiredViewAsType(source, R.id.ll_apt_id, "field 'll_apt_id'", LinearLayout.class);
        target.tv_appointment_id = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id, "field 'tv_appointment_id'", TextView.class);
        target.card_home_service = Utils.findRequiredViewAsType(source, R.id.card_home_service, "field 'card_home_service'", CardView.class);
        target.linearLayoutEmpDetail = Utils.findRequiredViewAsType(source, R.id.linearLayout_emp_detail, "field 'linearLayoutEmpDetail'", LinearLayout.class);
        target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
        // The step layouts are bound in descending order, but the order of independent lookups has
        // no effect beyond which field is left unset if one throws.
        target.ll_step4 = Utils.findRequiredViewAsType(source, R.id.ll_step4, "field 'll_step4'", LinearLayout.class);
        target.ll_step3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'll_step3'", LinearLayout.class);
        target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
        target.ll_step_ = Utils.findRequiredViewAsType(source, R.id.ll_step_, "field 'll_step_'", LinearLayout.class);
        target.ll_step1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'll_step1'", LinearLayout.class);
        target.linear_conv_fee = Utils.findRequiredViewAsType(source, R.id.linear_conv_fee, "field 'linear_conv_fee'", LinearLayout.class);
        target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_payment_method_amount, "field 'txtViewAmount'", TextView.class);
        target.txt_change_time = Utils.findRequiredViewAsType(source, R.id.txt_change_time, "field 'txt_change_time'", TextView.class);
        target.txtView_time = Utils.findRequiredViewAsType(source, R.id.txtView_time, "field 'txtView_time'", TextView.class);
        target.ll_appointment_date = Utils.findRequiredViewAsType(source, R.id.ll_appointment_date, "field 'll_appointment_date'", LinearLayout.class);
        target.txtView_arr_time = Utils.findRequiredViewAsType(source, R.id.txtView_arr_time, "field 'txtView_arr_time'", TextView.class);
        target.txt_grand_total = Utils.findRequiredViewAsType(source, R.id.txt_grand_total, "field 'txt_grand_total'", TextView.class);
        target.txt_amount_to_collect = Utils.findRequiredViewAsType(source, R.id.txt_amount_to_collect, "field 'txt_amount_to_collect'", TextView.class);
        target.txt_call_cus = Utils.findRequiredViewAsType(source, R.id.txt_call_cus, "field 'txt_call_cus'", TextView.class);
        target.txtView_client_name_next = Utils.findRequiredViewAsType(source, R.id.txtView_client_name_next, "field 'txtView_client_name_next'", TextView.class);
        target.txt_next_apt_time = Utils.findRequiredViewAsType(source, R.id.txt_next_apt_time, "field 'txt_next_apt_time'", TextView.class);
        target.txtView_client_number_next = Utils.findRequiredViewAsType(source, R.id.txtView_client_number_next, "field 'txtView_client_number_next'", TextView.class);
        target.txaddress_next = Utils.findRequiredViewAsType(source, R.id.txaddress_next, "field 'txaddress_next'", TextView.class);
        target.txtView_arr_time_next = Utils.findRequiredViewAsType(source, R.id.txtView_arr_time_next, "field 'txtView_arr_time_next'", TextView.class);
        target.txt_call_next = Utils.findRequiredViewAsType(source, R.id.txt_call_next, "field 'txt_call_next'", TextView.class);
        target.card_next_apt = Utils.findRequiredViewAsType(source, R.id.card_next_apt, "field 'card_next_apt'", CardView.class);
        target.ll_complete_section = Utils.findRequiredViewAsType(source, R.id.ll_complete_section, "field 'll_complete_section'", LinearLayout.class);
        target.card_complete = Utils.findRequiredViewAsType(source, R.id.card_complete, "field 'card_complete'", CardView.class);
        target.card_amount = Utils.findRequiredViewAsType(source, R.id.card_amount, "field 'card_amount'", CardView.class);
        target.ll_reviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'll_reviews'", LinearLayout.class);
        target.tv_reviews = Utils.findRequiredViewAsType(source, R.id.tv_reviews, "field 'tv_reviews'", TextView.class);
        target.ll_disposable = Utils.findRequiredViewAsType(source, R.id.ll_disposable, "field 'll_disposable'", LinearLayout.class);
        target.tv_disposable = Utils.findRequiredViewAsType(source, R.id.tv_disposable, "field 'tv_disposable'", TextView.class);
        target.ll_convence = Utils.findRequiredViewAsType(source, R.id.ll_convence, "field 'll_convence'", LinearLayout.class);
        target.tv_convence = Utils.findRequiredViewAsType(source, R.id.tv_convence, "field 'tv_convence'", TextView.class);
        target.tv_ontime_call = Utils.findRequiredViewAsType(source, R.id.tv_ontime_call, "field 'tv_ontime_call'", TextView.class);
        target.tv_ontime_start = Utils.findRequiredViewAsType(source, R.id.tv_ontime_start, "field 'tv_ontime_start'", TextView.class);
        target.ll_incentive = Utils.findRequiredViewAsType(source, R.id.ll_incentive, "field 'll_incentive'", LinearLayout.class);
        target.ll_penalties = Utils.findRequiredViewAsType(source, R.id.ll_penalties, "field 'll_penalties'", LinearLayout.class);
        target.tv_ontime_call_penelties = Utils.findRequiredViewAsType(source, R.id.tv_ontime_call_penelties, "field 'tv_ontime_call_penelties'", TextView.class);
        target.tv_ontime_start_penelties = Utils.findRequiredViewAsType(source, R.id.tv_ontime_start_penelties, "field 'tv_ontime_start_penelties'", TextView.class);
        target.ll_price_breakup = Utils.findRequiredViewAsType(source, R.id.ll_price_breakup, "field 'll_price_breakup'", LinearLayout.class);
        target.ll_home_section = Utils.findRequiredViewAsType(source, R.id.ll_home_section, "field 'll_home_section'", LinearLayout.class);
        target.ll_arrival_time = Utils.findRequiredViewAsType(source, R.id.ll_arrival_time, "field 'll_arrival_time'", LinearLayout.class);
        target.ll_convayance_fees = Utils.findRequiredViewAsType(source, R.id.ll_convayance_fees, "field 'll_convayance_fees'", LinearLayout.class);
        target.ll_cant_served = Utils.findRequiredViewAsType(source, R.id.ll_cant_served, "field 'll_cant_served'", LinearLayout.class);
        target.ll_not_served = Utils.findRequiredViewAsType(source, R.id.ll_not_served, "field 'll_not_served'", LinearLayout.class);
        // The OTP sender follows the same pattern: the found view fills txt_send_otp and receives
        // a debounced listener that calls sendOtp.
        View view3 = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txt_send_otp' and method 'sendOtp'");
        target.txt_send_otp = Utils.castView(view3, R.id.txt_send_otp, "field 'txt_send_otp'", TextView.class);
        // Stored for unbind, which otherwise has no handle on the listener.
        viewSendOtp = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendOtp();
            }
        });
        target.txt_conveyance = Utils.findRequiredViewAsType(source, R.id.txt_conveyance, "field 'txt_conveyance'", TextView.class);
        target.txt_call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txt_call'", TextView.class);
        target.card_sell_sub = Utils.findRequiredViewAsType(source, R.id.card_sell_sub, "field 'card_sell_sub'", CardView.class);
        target.txt_title_sell_subs = Utils.findRequiredViewAsType(source, R.id.txt_title_sell_subs, "field 'txt_title_sell_subs'", TextView.class);
        target.txt_sell_subs = Utils.findRequiredViewAsType(source, R.id.txt_sell_subs, "field 'txt_sell_subs'", TextView.class);
        target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
        target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
        // Reuses the local variable from the first click binding. This view is bound only for its
        // click, with no activity field, so no castView step is needed and the description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.txt_left_home, "method 'LeftFromHome'");
        // After construction this is the sole reference the binder holds to the view, and unbind
        // relies on it to remove the listener.
        viewLeftHome = view;
        // Debounced, so repeated taps call LeftFromHome once per handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.LeftFromHome();
            }
        });
    }

    /**
     * Releases what the constructor bound. It must be called at most once, after a constructor
     * call that completed, because it assumes all four listener views were set.
     */
    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method
        // still has the activity while any later or repeated call sees null.
        AppointmentDetailsActivity target = this.target;
        // A second call, or a call after the field was cleared, fails fast with this exception
        // instead of nulling fields on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so even if a later step throws, the binder is
        // already marked as released.
        this.target = null;

        // Nulling each view field lets the views be collected while the activity object lives on;
        // activity code that reads any of these fields after unbind gets null and must check for
        // it.
        target.txtViewClientName = null;
        target.txtViewClientNumber = null;
        target.txt_complete_app = null;
        target.edt_otp = null;
        target.txt_convenienceFee = null;
        target.linearLayoutServices = null;
        target.ll_subs_offer = null;
        target.txt_sub_offer = null;
        target.txtViewSUbTotal = null;
        target.txtViewTotalTax = null;
        target.txt_recieved = null;
        target.rec_pics = null;
        target.txt_menu_price = null;
        // This field shares its view with viewBuyProduct; nulling it here does not remove that
        // view's listener, which happens at the end of this method.
        target.txtx_buy_product = null;
        target.txt_service_amount = null;
        target.rec_product = null;
        target.txtBillSummaryGrandTotal = null;
        target.txt_discount = null;
        target.txt_tax = null;
        target.txt_not_my = null;
        target.txt_cancel_serve = null;
        target.ll_address = null;
        target.txt_address = null;
        target.txt_direction = null;
        target.txtViewGrandTotal = null;
        target.txtViewMethod = null;
        target.txt_service_total_text = null;
        target.txt_start_appt = null;
        // Shares its view with viewCollectPayment, whose listener is removed separately below.
        target.txt_collect_payment = null;
        target.txt_submit_images = null;
        target.ll_products = null;
        target.card_product = null;
        target.card_service = null;
        target.card_collect_amount = null;
        target.ll_apt_id = null;
        target.tv_appointment_id = null;
        target.card_home_service = null;
        target.linearLayoutEmpDetail = null;
        target.ll_phone_number = null;
        target.ll_step4 = null;
        target.ll_step3 = null;
        target.ll_step2 = null;
        target.ll_step_ = null;
        target.ll_step1 = null;
        target.linear_conv_fee = null;
        target.txtViewAmount = null;
        target.txt_change_time = null;
        target.txtView_time = null;
        target.ll_appointment_date = null;
        target.txtView_arr_time = null;
        target.txt_grand_total = null;
        target.txt_amount_to_collect = null;
        target.txt_call_cus = null;
        target.txtView_client_name_next = null;
        target.txt_next_apt_time = null;
        target.txtView_client_number_next = null;
        target.txaddress_next = null;
        target.txtView_arr_time_next = null;
        target.txt_call_next = null;
        target.card_next_apt = null;
        target.ll_complete_section = null;
        target.card_complete = null;
        target.card_amount = null;
        target.ll_reviews = null;
        target.tv_reviews = null;
        target.ll_disposable = null;
        target.tv_disposable = null;
        target.ll_convence = null;
        target.tv_convence = null;
        target.tv_ontime_call = null;
        target.tv_ontime_start = null;
        target.ll_incentive = null;
        target.ll_penalties = null;
        target.tv_ontime_call_penelties = null;
        target.tv_ontime_start_penelties = null;
        target.ll_price_breakup = null;
        target.ll_home_section = null;
        target.ll_arrival_time = null;
        target.ll_convayance_fees = null;
        target.ll_cant_served = null;
        target.ll_not_served = null;
        // Shares its view with viewSendOtp; its listener is detached in the final block.
        target.txt_send_otp = null;
        target.txt_conveyance = null;
        target.txt_call = null;
        target.card_sell_sub = null;
        target.txt_title_sell_subs = null;
        target.txt_sell_subs = null;
        target.txt_start_time = null;
        target.ll_start_time = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target, and dropping the binder's references releases the views themselves.
        // These calls assume the constructor finished, since an interrupted constructor would
        // leave some of these fields null.
        viewBuyProduct.setOnClickListener(null);
        viewBuyProduct = null;
        viewCollectPayment.setOnClickListener(null);
        viewCollectPayment = null;
        viewSendOtp.setOnClickListener(null);
        viewSendOtp = null;
        // txt_left_home had no activity field, so this is the only cleanup it receives.
        viewLeftHome.setOnClickListener(null);
        viewLeftHome = null;
    }
}
