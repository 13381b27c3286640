/*
 * Binds the views of a MissedAppointmentDetail screen to its fields and wires four click handlers,
 * then undoes both. The constructor looks up each view by resource id under a root view, casts it
 * to the field's type and writes it straight into the target's fields. It also attaches debounced
 * click listeners that call methods on the target. The four views that carry listeners are kept in
 * this object's own fields so that unbind can detach them later. unbind may run only once per
 * binding, because it clears the target reference first and a second call throws.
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

public class MissedAppointmentDetail_ViewBinding implements Unbinder {
  /**
   * Screen whose fields this binding fills. It is set to null by unbind, and that null is what the
   * double-unbind check tests.
   */
  private MissedAppointmentDetail target;

  /**
   * The next four fields hold the views that got click listeners, kept only so unbind can remove
   * those listeners. txt_left_home has no field on the target, so leftHomeView is the only
   * reference this binding keeps to that view.
   */
  private View buyProductView;
  private View collectPaymentView;
  private View sendOtpView;
  private View leftHomeView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The layout must already be inflated into the window, or the first required lookup throws.
   */
  public MissedAppointmentDetail_ViewBinding(MissedAppointmentDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of an incompatible type throws and
   * stops construction. Fields assigned before the failing lookup stay set on the target.
   */
  public MissedAppointmentDetail_ViewBinding(final MissedAppointmentDetail target, View source) {
    this.target = target;

    // The quoted text is used only in the error message and names the field that could not be
    // bound.
    target.txtViewClientName = Utils.findRequiredViewAsType(source, R.id.txtView_client_name, "field 'txtViewClientName'", TextView.class);
    target.txtViewClientNumber = Utils.findRequiredViewAsType(source, R.id.txtView_client_number, "field 'txtViewClientNumber'", TextView.class);
    target.txt_complete_app = Utils.findRequiredViewAsType(source, R.id.txt_complete_app, "field 'txt_complete_app'", TextView.class);
    // edt_otp is typed as TextView here, so any view at that id that is a TextView or a subclass
    // of it passes the cast.
    target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", TextView.class);
    target.txt_convenienceFee = Utils.findRequiredViewAsType(source, R.id.txt_convenienceFee, "field 'txt_convenienceFee'", TextView.class);
    target.linearLayoutServices = Utils.findRequiredViewAsType(source, R.id.linear_layout_services, "field 'linearLayoutServices'", LinearLayout.class);
    target.txtViewSUbTotal = Utils.findRequiredViewAsType(source, R.id.txtView_sub_total, "field 'txtViewSUbTotal'", TextView.class);
    target.txtViewTotalTax = Utils.findRequiredViewAsType(source, R.id.txtView_total_tax, "field 'txtViewTotalTax'", TextView.class);
    target.txt_recieved = Utils.findRequiredViewAsType(source, R.id.txt_recieved, "field 'txt_recieved'", TextView.class);
    target.rec_pics = Utils.findRequiredViewAsType(source, R.id.rec_pics, "field 'rec_pics'", RecyclerView.class);
    target.txt_menu_price = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_menu_price, "field 'txt_menu_price'", TextView.class);
    // The lookup and the cast are done in two steps because the same view is needed both as a
    // field and as the host of a listener. The description names both the field and the method, so
    // a failure message mentions each.
    View view = Utils.findRequiredView(source, R.id.txtx_buy_product, "field 'txtx_buy_product' and method 'productOrder'");
    target.txtx_buy_product = Utils.castView(view, R.id.txtx_buy_product, "field 'txtx_buy_product'", TextView.class);
    buyProductView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls productOrder
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productOrder();
      }
    });
    target.txt_service_amount = Utils.findRequiredViewAsType(source, R.id.txt_service_amount, "field 'txt_service_amount'", TextView.class);
    target.rec_product = Utils.findRequiredViewAsType(source, R.id.rec_product, "field 'rec_product'", RecyclerView.class);
    target.txtBillSummaryGrandTotal = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_grand_total, "field 'txtBillSummaryGrandTotal'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_discount, "field 'txt_discount'", TextView.class);
    target.txt_tax = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_tax, "field 'txt_tax'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_direction = Utils.findRequiredViewAsType(source, R.id.txt_direction, "field 'txt_direction'", TextView.class);
    target.txtViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtView_grand_total, "field 'txtViewGrandTotal'", TextView.class);
    target.txtViewMethod = Utils.findRequiredViewAsType(source, R.id.txtView_method, "field 'txtViewMethod'", TextView.class);
    target.txt_service_total_text = Utils.findRequiredViewAsType(source, R.id.txt_service_total_text, "field 'txt_service_total_text'", TextView.class);
    target.txt_start_appt = Utils.findRequiredViewAsType(source, R.id.txt_start_appt, "field 'txt_start_appt'", TextView.class);
    // Same two-step pattern as the buy-product view. A tap on the collect-payment view runs
    // dialogCollect on the target.
    view = Utils.findRequiredView(source, R.id.txt_collect_payment, "field 'txt_collect_payment' and method 'dialogCollect'");
    target.txt_collect_payment = Utils.castView(view, R.id.txt_collect_payment, "field 'txt_collect_payment'", TextView.class);
    collectPaymentView = view;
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
    target.ll_step4 = Utils.findRequiredViewAsType(source, R.id.ll_step4, "field 'll_step4'", LinearLayout.class);
    target.ll_step3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'll_step3'", LinearLayout.class);
    target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
    target.ll_step_ = Utils.findRequiredViewAsType(source, R.id.ll_step_, "field 'll_step_'", LinearLayout.class);
    target.ll_step1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'll_step1'", LinearLayout.class);
    target.linear_conv_fee = Utils.findRequiredViewAsType(source, R.id.linear_conv_fee, "field 'linear_conv_fee'", LinearLayout.class);
    // The field ll_direction is bound from R.id.linearLayout2. Its name and id do not match, so
    // renaming either one needs a matching change here.
    target.ll_direction = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'll_direction'", LinearLayout.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_payment_method_amount, "field 'txtViewAmount'", TextView.class);
    target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
    target.txt_yes = Utils.findRequiredViewAsType(source, R.id.txt_yes, "field 'txt_yes'", TextView.class);
    target.txt_change_time = Utils.findRequiredViewAsType(source, R.id.txt_change_time, "field 'txt_change_time'", TextView.class);
    target.txtView_time = Utils.findRequiredViewAsType(source, R.id.txtView_time, "field 'txtView_time'", TextView.class);
    target.txtView_arr_time = Utils.findRequiredViewAsType(source, R.id.txtView_arr_time, "field 'txtView_arr_time'", TextView.class);
    target.ll_complete_section = Utils.findRequiredViewAsType(source, R.id.ll_complete_section, "field 'll_complete_section'", LinearLayout.class);
    // A tap here calls sendOtp. That call gets the same debouncing, so repeated taps close
    // together do not trigger repeated sends.
    view = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txt_send_otp' and method 'sendOtp'");
    target.txt_send_otp = Utils.castView(view, R.id.txt_send_otp, "field 'txt_send_otp'", TextView.class);
    sendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    target.txt_missed_message = Utils.findRequiredViewAsType(source, R.id.txt_missed_message, "field 'txt_missed_message'", TextView.class);
    // This view is bound only for its click handler. No target field receives it, so the
    // description names just the method LeftFromHome.
    view = Utils.findRequiredView(source, R.id.txt_left_home, "method 'LeftFromHome'");
    leftHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LeftFromHome();
      }
    });
  }

  /**
   * Intended for the screen's teardown, so that this binding no longer keeps the screen's views or
   * handlers reachable.
   */
  @Override
  public void unbind() {
    MissedAppointmentDetail target = this.target;
    // A second call finds target already null and fails here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. A call that fails partway still leaves the binding
    // marked as cleared.
    this.target = null;

    // Each bound field is reset to null so the target stops holding references to views of a
    // layout that is going away.
    target.txtViewClientName = null;
    target.txtViewClientNumber = null;
    target.txt_complete_app = null;
    target.edt_otp = null;
    target.txt_convenienceFee = null;
    target.linearLayoutServices = null;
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
    target.ll_direction = null;
    target.txtViewAmount = null;
    target.txt_no = null;
    target.txt_yes = null;
    target.txt_change_time = null;
    target.txtView_time = null;
    target.txtView_arr_time = null;
    target.ll_complete_section = null;
    target.txt_send_otp = null;
    target.txt_missed_message = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // just nulled and leftHomeView never had a target field. Removing them stops later taps from
    // calling into the target.
    buyProductView.setOnClickListener(null);
    buyProductView = null;
    collectPaymentView.setOnClickListener(null);
    collectPaymentView = null;
    sendOtpView.setOnClickListener(null);
    sendOtpView = null;
    leftHomeView.setOnClickListener(null);
    leftHomeView = null;
  }
}
