/*
 * Generated ButterKnife binding for MonthlyLedgerActivity. ButterKnife.bind(this) in onCreate
 * finds this class by name, and its constructor looks up each view by id in the activity's view
 * tree and assigns it to the matching package-visible field. unbind() later releases those
 * references. Lookups go through the required-view helpers, so a layout missing any of these ids
 * fails at bind time, with the field name in the error, rather than later with a null field.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MonthlyLedgerActivity_ViewBinding implements Unbinder {
  private MonthlyLedgerActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the content set by
   * setContentView are found; it must therefore run after setContentView.
   */
  public MonthlyLedgerActivity_ViewBinding(MonthlyLedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string arguments only name the field in the error raised when a view is missing.
   */
  public MonthlyLedgerActivity_ViewBinding(MonthlyLedgerActivity target, View source) {
    this.target = target;

    target.loading_ = Utils.findRequiredView(source, R.id.loading_, "field 'loading_'");
    target.linear_ = Utils.findRequiredView(source, R.id.linear_, "field 'linear_'");
    // findRequiredViewAsType also casts the found view, so an id attached to a view of another
    // class fails here.
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
    target.txt_no_data = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txt_no_data'", TextView.class);
    target.txtView_previous_dues = Utils.findRequiredViewAsType(source, R.id.txtView_previous_dues, "field 'txtView_previous_dues'", TextView.class);
    target.txt_net_payable_total = Utils.findRequiredViewAsType(source, R.id.txt_net_payable_total, "field 'txt_net_payable_total'", TextView.class);
    target.txtView_royalty_previous = Utils.findRequiredViewAsType(source, R.id.txtView_royalty_previous, "field 'txtView_royalty_previous'", TextView.class);
    target.txtView_ds_total_amount = Utils.findRequiredViewAsType(source, R.id.txtView_ds_total_amount, "field 'txtView_ds_total_amount'", TextView.class);
    target.txt_adjusted_total = Utils.findRequiredViewAsType(source, R.id.txt_adjusted_total, "field 'txt_adjusted_total'", TextView.class);
    target.txt_paid_salon_total = Utils.findRequiredViewAsType(source, R.id.txt_paid_salon_total, "field 'txt_paid_salon_total'", TextView.class);
    target.txt_tds = Utils.findRequiredViewAsType(source, R.id.txt_tds, "field 'txt_tds'", TextView.class);
    target.txt_tcs = Utils.findRequiredViewAsType(source, R.id.txt_tcs, "field 'txt_tcs'", TextView.class);
    target.txtView_quarterly_settelment_amount = Utils.findRequiredViewAsType(source, R.id.txtView_quarterly_settelment_amount, "field 'txtView_quarterly_settelment_amount'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthlyLedgerActivity target = this.target;
    // A second unbind is rejected with an exception, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on its views; any later code that reads them
    // sees null.
    target.loading_ = null;
    target.linear_ = null;
    target.card_Salon = null;
    target.txt_no_data = null;
    target.txtView_previous_dues = null;
    target.txt_net_payable_total = null;
    target.txtView_royalty_previous = null;
    target.txtView_ds_total_amount = null;
    target.txt_adjusted_total = null;
    target.txt_paid_salon_total = null;
    target.txt_tds = null;
    target.txt_tcs = null;
    target.txtView_quarterly_settelment_amount = null;
    target.ll_container = null;
  }
}
