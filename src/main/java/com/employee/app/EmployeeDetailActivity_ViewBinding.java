/*
 * Binds the views of an employee detail screen into fields of an EmployeeDetailActivity and wires
 * four of those views to its click handlers, using ButterKnife's lookup and cast helpers. The
 * constructor resolves every view by resource ID under a root view. Each required view must be
 * present with the expected type, or construction stops with an exception. The activity is
 * expected to keep the returned Unbinder and call unbind exactly once when its views go away. That
 * call nulls every bound field and detaches the four click listeners.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The object is usable for a single bind and unbind cycle, because unbind drops the target
 * reference and any second call fails.
 */
public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind reads it, throws if it is already null, then clears
   * it.
   */
  private EmployeeDetailActivity target;

  /**
   * Only the four views that got a click listener are kept here, so that unbind can detach those
   * listeners without looking the views up again.
   */
  private View buyProductView;
  private View collectPaymentView;
  private View sendOtpView;
  private View leftFromHomeView;

  /**
   * Uses the window's decor view as the lookup root, so it should run after the activity has set
   * its content view; otherwise the first required lookup finds nothing and throws.
   */
  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first missing or mistyped view, leaving any fields
   * before it assigned and the rest untouched. The quoted description strings only feed the error
   * message that names the offending field or method.
   */
  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the typed cast, throwing
    // IllegalStateException if the ID is absent under source or the view is not of the given
    // class.
    target.txtViewClientName = Utils.findRequiredViewAsType(source, R.id.txtView_client_name, "field 'txtViewClientName'", TextView.class);
    target.txtViewClientNumber = Utils.findRequiredViewAsType(source, R.id.txtView_client_number, "field 'txtViewClientNumber'", TextView.class);
    target.txt_complete_app = Utils.findRequiredViewAsType(source, R.id.txt_complete_app, "field 'txt_complete_app'", TextView.class);

    // Looked up as a TextView, so any TextView subclass in the layout, such as an EditText, passes
    // the cast.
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
    // For views that are both a field and a click target, the plain view is fetched first so the
    // same instance can be cast into the field, stored for unbind, and given the listener; the
    // description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.txtx_buy_product, "field 'txtx_buy_product' and method 'productOrder'");
    target.txtx_buy_product = Utils.castView(view, R.id.txtx_buy_product, "field 'txtx_buy_product'", TextView.class);
    buyProductView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a rapid double tap reaches productOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; the handler takes no arguments and works from the
        // activity's own state.
        target.productOrder();
      }
    });

    // Plain field bindings resume here; only views with a handler go through the separate find,
    // cast and store steps.
    target.txt_service_amount = Utils.findRequiredViewAsType(source, R.id.txt_service_amount, "field 'txt_service_amount'", TextView.class);
    target.rec_product = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'rec_product'", RecyclerView.class);
    target.txtBillSummaryGrandTotal = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_grand_total, "field 'txtBillSummaryGrandTotal'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_discount, "field 'txt_discount'", TextView.class);
    target.txt_tax = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_tax, "field 'txt_tax'", TextView.class);
    target.txt_not_my = Utils.findRequiredViewAsType(source, R.id.txt_not_my, "field 'txt_not_my'", TextView.class);
    target.txt_cancel_serve = Utils.findRequiredViewAsType(source, R.id.txt_cancel_serve, "field 'txt_cancel_serve'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_direction = Utils.findRequiredViewAsType(source, R.id.txt_direction, "field 'txt_direction'", TextView.class);
    target.txtViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtView_grand_total, "field 'txtViewGrandTotal'", TextView.class);
    target.txtViewMethod = Utils.findRequiredViewAsType(source, R.id.txtView_method, "field 'txtViewMethod'", TextView.class);
    target.txt_service_total_text = Utils.findRequiredViewAsType(source, R.id.txt_service_total_text, "field 'txt_service_total_text'", TextView.class);
    target.txt_start_appt = Utils.findRequiredViewAsType(source, R.id.txt_start_appt, "field 'txt_start_appt'", TextView.class);
    // The shared local variable view is reassigned for each clickable view; each listener captures
    // only the final target, not view, so reuse does not alter earlier listeners.
    view = Utils.findRequiredView(source, R.id.txt_collect_payment, "field 'txt_collect_payment' and method 'dialogCollect'");
    target.txt_collect_payment = Utils.castView(view, R.id.txt_collect_payment, "field 'txt_collect_payment'", TextView.class);
    collectPaymentView = view;
    // Same debouncing as the buy-product listener; the debounce state is shared across these
    // listeners, so a click on one can swallow a near-simultaneous click on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogCollect();
      }
    });

    target.txt_submit_images = Utils.findRequiredViewAsType(source, R.id.txt_submit_images, "field 'txt_submit_images'", TextView.class);
    target.ll_products = Utils.findRequiredViewAsType(source, R.id.ll_products, "field 'll_products'", LinearLayout.class);
    target.card_product = Utils.findRequiredViewAsType(source, R.id.card_product, "field 'card_product'", CardView.class);
    target.card_service = Utils.findRequiredViewAsType(source, R.id.card_service, "field 'card_service'", CardView.class);
    target.card_home_service = Utils.findRequiredViewAsType(source, R.id.card_home_service, "field 'card_home_service'", CardView.class);
    target.linearLayoutEmpDetail = Utils.findRequiredViewAsType(source, R.id.linearLayout_emp_detail, "field 'linearLayoutEmpDetail'", LinearLayout.class);
    target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
    target.ll_step4 = Utils.findRequiredViewAsType(source, R.id.ll_step4, "field 'll_step4'", LinearLayout.class);
    target.ll_step3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'll_step3'", LinearLayout.class);
    target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
    // ll_step_ is a separate ID and field from ll_step1 through ll_step4; each is bound
    // independently.
    target.ll_step_ = Utils.findRequiredViewAsType(source, R.id.ll_step_, "field 'll_step_'", LinearLayout.class);
    target.ll_step1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'll_step1'", LinearLayout.class);
    target.linear_conv_fee = Utils.findRequiredViewAsType(source, R.id.linear_conv_fee, "field 'linear_conv_fee'", LinearLayout.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_payment_method_amount, "field 'txtViewAmount'", TextView.class);
    target.txt_change_time = Utils.findRequiredViewAsType(source, R.id.txt_change_time, "field 'txt_change_time'", TextView.class);
    target.txtView_time = Utils.findRequiredViewAsType(source, R.id.txtView_time, "field 'txtView_time'", TextView.class);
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
    target.ll_price_breakup = Utils.findRequiredViewAsType(source, R.id.ll_price_breakup, "field 'll_price_breakup'", LinearLayout.class);
    target.ll_home_section = Utils.findRequiredViewAsType(source, R.id.ll_home_section, "field 'll_home_section'", LinearLayout.class);
    target.ll_arrival_time = Utils.findRequiredViewAsType(source, R.id.ll_arrival_time, "field 'll_arrival_time'", LinearLayout.class);
    target.ll_convayance_fees = Utils.findRequiredViewAsType(source, R.id.ll_convayance_fees, "field 'll_convayance_fees'", LinearLayout.class);
    target.ll_cant_served = Utils.findRequiredViewAsType(source, R.id.ll_cant_served, "field 'll_cant_served'", LinearLayout.class);
    target.ll_not_served = Utils.findRequiredViewAsType(source, R.id.ll_not_served, "field 'll_not_served'", LinearLayout.class);
    // Bound into txt_send_otp and stored in sendOtpView so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txt_send_otp' and method 'sendOtp'");
    target.txt_send_otp = Utils.castView(view, R.id.txt_send_otp, "field 'txt_send_otp'", TextView.class);
    sendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only sendOtp is called here; whatever it reads, such as the text in edt_otp, comes from
        // the activity's fields.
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
    // This view gets a listener but no field on the activity, which is why leftFromHomeView is the
    // only reference to it and why the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.txt_left_home, "method 'LeftFromHome'");
    leftFromHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LeftFromHome();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the instance field can be cleared before the activity's fields are
    // touched.
    EmployeeDetailActivity target = this.target;
    // A second unbind, or one after a failed clear, finds null here and throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that still reads these fields gets null, so callbacks
    // arriving after unbind must guard against it.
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
    target.txtx_buy_product = null;
    target.txt_service_amount = null;
    target.rec_product = null;
    target.txtBillSummaryGrandTotal = null;
    target.txt_discount = null;
    target.txt_tax = null;
    target.txt_not_my = null;
    target.txt_cancel_serve = null;
    target.txt_address = null;
    target.txt_direction = null;
    target.txtViewGrandTotal = null;
    target.txtViewMethod = null;
    target.txt_service_total_text = null;
    target.txt_start_appt = null;
    target.txt_collect_payment = null;
    target.txt_submit_images = null;
    target.ll_products = null;
    target.card_product = null;
    target.card_service = null;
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
    target.ll_price_breakup = null;
    target.ll_home_section = null;
    target.ll_arrival_time = null;
    target.ll_convayance_fees = null;
    target.ll_cant_served = null;
    target.ll_not_served = null;
    target.txt_send_otp = null;
    target.txt_conveyance = null;
    target.txt_call = null;
    target.card_sell_sub = null;
    target.txt_title_sell_subs = null;
    target.txt_sell_subs = null;
    target.txt_start_time = null;
    target.ll_start_time = null;

    // The listeners hold the activity through the captured target, so removing them stops the
    // views from keeping the activity reachable. This assumes the constructor completed; if it
    // threw midway, these fields may be null.
    buyProductView.setOnClickListener(null);
    buyProductView = null;
    collectPaymentView.setOnClickListener(null);
    collectPaymentView = null;
    sendOtpView.setOnClickListener(null);
    sendOtpView = null;
    // leftFromHomeView has no matching activity field, so this is the only cleanup its binding
    // needs.
    leftFromHomeView.setOnClickListener(null);
    leftFromHomeView = null;
  }
}
