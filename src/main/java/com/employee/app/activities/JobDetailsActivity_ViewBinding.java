/*
 * Binds JobDetailsActivity's view fields by resource id and wires four clickable views to its
 * productOrder, dialogCollect, sendOtp and LeftFromHome methods. The constructor fills every field
 * from a root view. For each clickable view it also keeps its own reference and attaches a
 * debouncing click listener that calls back into the activity. unbind reverses both steps: it
 * clears the fields on the activity, then detaches the listeners and drops the stored views. It
 * may be called only once per binding instance.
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

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated unbind is detected.
   */
  private JobDetailsActivity target;

  /**
   * Clickable views are kept here and not read back from the activity, so that unbind can detach
   * their listeners even after the activity's fields are nulled; txt_left_home has no field at
   * all.
   */
  private View txtxBuyProductView;
  private View txtCollectPaymentView;
  private View txtSendOtpView;
  private View txtLeftHomeView;

  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // Takes the window's decor view as the search root, so every id below must exist in the
    // activity's content view, which has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it and call its methods.
   */
  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then serves both the typed field and
    // the listener.
    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is not of the requested class; one missing id fails the whole binding.
    target.txt_complete_app = Utils.findRequiredViewAsType(source, R.id.txt_complete_app, "field 'txt_complete_app'", TextView.class);
    // The type check accepts any TextView subclass, so an editable widget on this id still binds.
    target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", TextView.class);
    target.txt_convenienceFee = Utils.findRequiredViewAsType(source, R.id.txt_convenienceFee, "field 'txt_convenienceFee'", TextView.class);
    target.linearLayoutServices = Utils.findRequiredViewAsType(source, R.id.linear_layout_services, "field 'linearLayoutServices'", LinearLayout.class);
    target.ll_subs_offer = Utils.findRequiredViewAsType(source, R.id.ll_subs_offer, "field 'll_subs_offer'", LinearLayout.class);
    target.txt_sub_offer = Utils.findRequiredViewAsType(source, R.id.txt_sub_offer, "field 'txt_sub_offer'", TextView.class);
    target.txtViewSUbTotal = Utils.findRequiredViewAsType(source, R.id.txtView_sub_total, "field 'txtViewSUbTotal'", TextView.class);
    target.txtViewTotalTax = Utils.findRequiredViewAsType(source, R.id.txtView_total_tax, "field 'txtViewTotalTax'", TextView.class);
    target.txt_recieved = Utils.findRequiredViewAsType(source, R.id.txt_recieved, "field 'txt_recieved'", TextView.class);
    target.rec_pics = Utils.findRequiredViewAsType(source, R.id.rec_pics, "field 'rec_pics'", RecyclerView.class);
    // Fields are matched by id, not by name; here the id txt_bill_summary_menu_price fills
    // txt_menu_price, so renaming either side needs this binding updated.
    target.txt_menu_price = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_menu_price, "field 'txt_menu_price'", TextView.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.txtx_buy_product, "field 'txtx_buy_product' and method 'productOrder'");
    // castView checks the already-found view against TextView and reports the same field
    // description on a mismatch.
    target.txtx_buy_product = Utils.castView(view, R.id.txtx_buy_product, "field 'txtx_buy_product'", TextView.class);
    txtxBuyProductView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on the next main-thread pass. A double tap therefore calls productOrder
    // once, and it also blocks a click on another debounced view in that same pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productOrder();
      }
    });
    // Plain fields resume after the click binding; the order of lookups is independent, since each
    // one reads from the same source view.
    target.txt_service_amount = Utils.findRequiredViewAsType(source, R.id.txt_service_amount, "field 'txt_service_amount'", TextView.class);
    target.rec_product = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'rec_product'", RecyclerView.class);
    target.txtBillSummaryGrandTotal = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_grand_total, "field 'txtBillSummaryGrandTotal'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_discount, "field 'txt_discount'", TextView.class);
    target.txt_tax = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_tax, "field 'txt_tax'", TextView.class);
    target.txt_not_my = Utils.findRequiredViewAsType(source, R.id.txt_not_my, "field 'txt_not_my'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_direction = Utils.findRequiredViewAsType(source, R.id.txt_direction, "field 'txt_direction'", TextView.class);
    target.txtViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtView_grand_total, "field 'txtViewGrandTotal'", TextView.class);
    target.txtViewMethod = Utils.findRequiredViewAsType(source, R.id.txtView_method, "field 'txtViewMethod'", TextView.class);
    target.txt_service_total_text = Utils.findRequiredViewAsType(source, R.id.txt_service_total_text, "field 'txt_service_total_text'", TextView.class);
    target.txt_start_appt = Utils.findRequiredViewAsType(source, R.id.txt_start_appt, "field 'txt_start_appt'", TextView.class);
    // Same pattern as the buy-product view: one lookup, a typed field, a stored reference and a
    // debounced call to dialogCollect.
    view = Utils.findRequiredView(source, R.id.txt_collect_payment, "field 'txt_collect_payment' and method 'dialogCollect'");
    target.txt_collect_payment = Utils.castView(view, R.id.txt_collect_payment, "field 'txt_collect_payment'", TextView.class);
    txtCollectPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogCollect();
      }
    });
    target.txt_submit_images = Utils.findRequiredViewAsType(source, R.id.txt_submit_images, "field 'txt_submit_images'", TextView.class);
    target.ll_products = Utils.findRequiredViewAsType(source, R.id.ll_products, "field 'll_products'", LinearLayout.class);
    // Card containers are bound as CardView, so the layout must use that class or a subclass on
    // these ids.
    target.card_product = Utils.findRequiredViewAsType(source, R.id.card_product, "field 'card_product'", CardView.class);
    target.card_service = Utils.findRequiredViewAsType(source, R.id.card_service, "field 'card_service'", CardView.class);
    target.card_home_service = Utils.findRequiredViewAsType(source, R.id.card_home_service, "field 'card_home_service'", CardView.class);
    target.linearLayoutEmpDetail = Utils.findRequiredViewAsType(source, R.id.linearLayout_emp_detail, "field 'linearLayoutEmpDetail'", LinearLayout.class);
    // The step layouts are bound in descending order, ending with ll_step_ and ll_step1; the order
    // has no effect because no lookup depends on another.
    target.ll_step4 = Utils.findRequiredViewAsType(source, R.id.ll_step4, "field 'll_step4'", LinearLayout.class);
    target.ll_step3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'll_step3'", LinearLayout.class);
    target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
    target.ll_step_ = Utils.findRequiredViewAsType(source, R.id.ll_step_, "field 'll_step_'", LinearLayout.class);
    target.ll_step1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'll_step1'", LinearLayout.class);
    target.linear_conv_fee = Utils.findRequiredViewAsType(source, R.id.linear_conv_fee, "field 'linear_conv_fee'", LinearLayout.class);
    // Bound from txtView_payment_method_amount although the field is named txtViewAmount.
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_payment_method_amount, "field 'txtViewAmount'", TextView.class);
    target.txtView_time = Utils.findRequiredViewAsType(source, R.id.txtView_time, "field 'txtView_time'", TextView.class);
    target.txtView_arr_time = Utils.findRequiredViewAsType(source, R.id.txtView_arr_time, "field 'txtView_arr_time'", TextView.class);
    target.txt_grand_total = Utils.findRequiredViewAsType(source, R.id.txt_grand_total, "field 'txt_grand_total'", TextView.class);
    target.txt_amount_to_collect = Utils.findRequiredViewAsType(source, R.id.txt_amount_to_collect, "field 'txt_amount_to_collect'", TextView.class);
    target.tv_appointment_id = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id, "field 'tv_appointment_id'", TextView.class);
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
    // LinearLayout containers and the TextViews inside them are bound separately, so each can be
    // shown or hidden on its own.
    target.ll_incentive = Utils.findRequiredViewAsType(source, R.id.ll_incentive, "field 'll_incentive'", LinearLayout.class);
    target.ll_penalties = Utils.findRequiredViewAsType(source, R.id.ll_penalties, "field 'll_penalties'", LinearLayout.class);
    target.tv_ontime_call_penelties = Utils.findRequiredViewAsType(source, R.id.tv_ontime_call_penelties, "field 'tv_ontime_call_penelties'", TextView.class);
    target.tv_ontime_start_penelties = Utils.findRequiredViewAsType(source, R.id.tv_ontime_start_penelties, "field 'tv_ontime_start_penelties'", TextView.class);
    target.ll_price_breakup = Utils.findRequiredViewAsType(source, R.id.ll_price_breakup, "field 'll_price_breakup'", LinearLayout.class);
    target.ll_arrival_time = Utils.findRequiredViewAsType(source, R.id.ll_arrival_time, "field 'll_arrival_time'", LinearLayout.class);
    target.ll_convayance_fees = Utils.findRequiredViewAsType(source, R.id.ll_convayance_fees, "field 'll_convayance_fees'", LinearLayout.class);
    target.ll_not_served = Utils.findRequiredViewAsType(source, R.id.ll_not_served, "field 'll_not_served'", LinearLayout.class);
    // sendOtp is wired the same way, so rapid repeated taps on this view invoke it only once per
    // main-thread pass.
    view = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txt_send_otp' and method 'sendOtp'");
    target.txt_send_otp = Utils.castView(view, R.id.txt_send_otp, "field 'txt_send_otp'", TextView.class);
    txtSendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    target.txt_conveyance = Utils.findRequiredViewAsType(source, R.id.txt_conveyance, "field 'txt_conveyance'", TextView.class);
    target.card_sell_sub = Utils.findRequiredViewAsType(source, R.id.card_sell_sub, "field 'card_sell_sub'", CardView.class);
    target.txt_title_sell_subs = Utils.findRequiredViewAsType(source, R.id.txt_title_sell_subs, "field 'txt_title_sell_subs'", TextView.class);
    target.txt_sell_subs = Utils.findRequiredViewAsType(source, R.id.txt_sell_subs, "field 'txt_sell_subs'", TextView.class);
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    // Only a listener is attached here; with no field, the view is not cast and the description
    // names just the method LeftFromHome.
    view = Utils.findRequiredView(source, R.id.txt_left_home, "method 'LeftFromHome'");
    txtLeftHomeView = view;
    // LeftFromHome is reached only through this listener, so it stays callable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LeftFromHome();
      }
    });
  }

  /**
   * Clears everything set in the constructor; it relies on the constructor having completed, since
   * the stored click views are dereferenced without null checks.
   */
  @Override
  public void unbind() {
    JobDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later access to them
    // fails fast with a NullPointerException.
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
    // Only the field is cleared here; the listener on the same view is removed further down
    // through txtxBuyProductView.
    target.txtx_buy_product = null;
    target.txt_service_amount = null;
    target.rec_product = null;
    target.txtBillSummaryGrandTotal = null;
    target.txt_discount = null;
    target.txt_tax = null;
    target.txt_not_my = null;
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
    target.ll_step4 = null;
    target.ll_step3 = null;
    target.ll_step2 = null;
    target.ll_step_ = null;
    target.ll_step1 = null;
    target.linear_conv_fee = null;
    target.txtViewAmount = null;
    target.txtView_time = null;
    target.txtView_arr_time = null;
    target.txt_grand_total = null;
    target.txt_amount_to_collect = null;
    target.tv_appointment_id = null;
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
    target.ll_arrival_time = null;
    target.ll_convayance_fees = null;
    target.ll_not_served = null;
    // Field cleared, but the view keeps its listener until txtSendOtpView is handled below.
    target.txt_send_otp = null;
    target.txt_conveyance = null;
    target.card_sell_sub = null;
    target.txt_title_sell_subs = null;
    target.txt_sell_subs = null;
    target.txt_start_time = null;
    target.ll_start_time = null;

    // Removing each listener breaks the link from the view back to the activity that the listener
    // holds. Afterwards the stored reference is dropped.
    txtxBuyProductView.setOnClickListener(null);
    txtxBuyProductView = null;
    txtCollectPaymentView.setOnClickListener(null);
    txtCollectPaymentView = null;
    txtSendOtpView.setOnClickListener(null);
    txtSendOtpView = null;
    // txt_left_home is released only here, since it was never assigned to a field on the activity.
    txtLeftHomeView.setOnClickListener(null);
    txtLeftHomeView = null;
  }
}
