/*
 * Binds views from the layout of a NewAppointmentScreen into that screen's fields and wires four
 * click handlers, then releases all of them on unbind. The constructor finds each view by resource
 * id through ButterKnife's Utils and assigns it to a field of the target. Four clickable views are
 * also kept in this object so their listeners can be removed later. A binding is used once: built
 * after the screen's layout is in place, then unbound a single time, since a second unbind throws.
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

public class NewAppointmentScreen_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind; null here means the bindings were already cleared, and unbind
   * checks it to refuse a second call.
   */
  private NewAppointmentScreen target;

  /**
   * Kept only so unbind can detach the click listener; the screen has no field for this view,
   * because only a click method is bound to it below.
   */
  private View viewLeftHome;

  private View viewCollectPayment;

  private View viewBuyProduct;

  private View viewSendOtp;

  public NewAppointmentScreen_ViewBinding(NewAppointmentScreen target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the screen's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing from source or the view has the wrong type,
   * so one absent view aborts the whole binding; the quoted text is used only in that error
   * message.
   */
  public NewAppointmentScreen_ViewBinding(final NewAppointmentScreen target, View source) {
    this.target = target;

    target.txtViewClientName = Utils.findRequiredViewAsType(source, R.id.txtView_client_name, "field 'txtViewClientName'", TextView.class);
    target.txtViewClientNumber = Utils.findRequiredViewAsType(source, R.id.txtView_client_number, "field 'txtViewClientNumber'", TextView.class);
    target.txt_complete_app = Utils.findRequiredViewAsType(source, R.id.txt_complete_app, "field 'txt_complete_app'", TextView.class);
    target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", TextView.class);
    target.txt_convenienceFee = Utils.findRequiredViewAsType(source, R.id.txt_convenienceFee, "field 'txt_convenienceFee'", TextView.class);
    target.linearLayoutServices = Utils.findRequiredViewAsType(source, R.id.linear_layout_services, "field 'linearLayoutServices'", LinearLayout.class);
    target.txtViewSUbTotal = Utils.findRequiredViewAsType(source, R.id.txtView_sub_total, "field 'txtViewSUbTotal'", TextView.class);
    target.txtViewTotalTax = Utils.findRequiredViewAsType(source, R.id.txtView_total_tax, "field 'txtViewTotalTax'", TextView.class);
    target.txt_recieved = Utils.findRequiredViewAsType(source, R.id.txt_recieved, "field 'txt_recieved'", TextView.class);
    target.rec_pics = Utils.findRequiredViewAsType(source, R.id.rec_pics, "field 'rec_pics'", RecyclerView.class);
    target.txt_menu_price = Utils.findRequiredViewAsType(source, R.id.txt_bill_summary_menu_price, "field 'txt_menu_price'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View, then cast for
    // the field, so the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.txtx_buy_product, "field 'txtx_buy_product' and method 'productOrder'");
    target.txtx_buy_product = Utils.castView(view, R.id.txtx_buy_product, "field 'txtx_buy_product'", TextView.class);
    viewBuyProduct = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; the handler ignores the clicked
    // view and calls productOrder with no arguments.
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
    // The local view variable is reused for each clickable view, so it must be stored in its own
    // field before it is reassigned.
    view = Utils.findRequiredView(source, R.id.txt_collect_payment, "field 'txt_collect_payment' and method 'dialogCollect'");
    target.txt_collect_payment = Utils.castView(view, R.id.txt_collect_payment, "field 'txt_collect_payment'", TextView.class);
    viewCollectPayment = view;
    // Same pattern as the buy-product view: a tap on the collect-payment view calls dialogCollect
    // on the screen.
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
    // The field name and the resource id differ here (linearLayout2 feeds ll_direction); the
    // quoted text names the field, so any error message refers to ll_direction.
    target.ll_direction = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'll_direction'", LinearLayout.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_payment_method_amount, "field 'txtViewAmount'", TextView.class);
    target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
    target.txt_yes = Utils.findRequiredViewAsType(source, R.id.txt_yes, "field 'txt_yes'", TextView.class);
    target.txt_change_time = Utils.findRequiredViewAsType(source, R.id.txt_change_time, "field 'txt_change_time'", TextView.class);
    target.txtView_time = Utils.findRequiredViewAsType(source, R.id.txtView_time, "field 'txtView_time'", TextView.class);
    target.txtView_arr_time = Utils.findRequiredViewAsType(source, R.id.txtView_arr_time, "field 'txtView_arr_time'", TextView.class);
    target.ll_complete_section = Utils.findRequiredViewAsType(source, R.id.ll_complete_section, "field 'll_complete_section'", LinearLayout.class);
    // Unlike edt_otp, which is only bound as a field, this view also triggers sendOtp when tapped.
    view = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txt_send_otp' and method 'sendOtp'");
    target.txt_send_otp = Utils.castView(view, R.id.txt_send_otp, "field 'txt_send_otp'", TextView.class);
    viewSendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    // Only a method is bound here, so no field on the screen is set; viewLeftHome is the sole
    // reference used to clear the listener.
    view = Utils.findRequiredView(source, R.id.txt_left_home, "method 'LeftFromHome'");
    viewLeftHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LeftFromHome();
      }
    });
  }

  /**
   * Reverses the constructor: it drops the screen's view references and removes the four click
   * listeners, so a binding cannot be reused.
   */
  @Override
  public void unbind() {
    // The screen is copied to a local before this.target is nulled; the null then marks the
    // binding as cleared, while the local is still used to reset the fields.
    NewAppointmentScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the screen no longer holds
    // any of the bound views.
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

    // The anonymous listeners capture the final target parameter, not this.target. Without
    // removing them, a later tap would still call productOrder, dialogCollect, sendOtp or
    // LeftFromHome on a screen whose view fields are now null. Removing them also ends the views'
    // hold on the screen.
    viewBuyProduct.setOnClickListener(null);
    viewBuyProduct = null;
    viewCollectPayment.setOnClickListener(null);
    viewCollectPayment = null;
    viewSendOtp.setOnClickListener(null);
    viewSendOtp = null;
    viewLeftHome.setOnClickListener(null);
    viewLeftHome = null;
  }
}
