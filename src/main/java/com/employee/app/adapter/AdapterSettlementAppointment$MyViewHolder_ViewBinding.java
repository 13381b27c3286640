/*
 * Ties each view field of the settlement appointment row holder to its view in the row layout, and
 * later lets go of them. The constructor looks up every field by resource id inside the source
 * view. unbind drops the holder reference and sets each of those fields back to null. unbind works
 * once per binding, because a second call finds the reference already null and throws.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterSettlementAppointment$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterward marks the bindings as cleared.
   */
  private AdapterSettlementAppointment.MyViewHolder target;

  public AdapterSettlementAppointment$MyViewHolder_ViewBinding(AdapterSettlementAppointment.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error findRequiredViewAsType raises when the id is
    // missing from source or the view is not of the given class.
    target.txtViewClientName = Utils.findRequiredViewAsType(source, R.id.txtView_appt_clientName, "field 'txtViewClientName'", TextView.class);
    target.txtvIewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_app_amount, "field 'txtvIewAmount'", TextView.class);
    target.txtView_pay_mode = Utils.findRequiredViewAsType(source, R.id.txtView_pay_mode, "field 'txtView_pay_mode'", TextView.class);
    target.txtView_revenue = Utils.findRequiredViewAsType(source, R.id.txtView_revenue, "field 'txtView_revenue'", TextView.class);
    target.txtView_app_commi = Utils.findRequiredViewAsType(source, R.id.txtView_app_commi, "field 'txtView_app_commi'", TextView.class);
    target.txtView_share_ = Utils.findRequiredViewAsType(source, R.id.txtView_share_, "field 'txtView_share_'", TextView.class);
    target.cardViewAppointment = Utils.findRequiredViewAsType(source, R.id.cardViewAppointment, "field 'cardViewAppointment'", CardView.class);
    // Field and id names differ here: txtViewTime is the view with id txtViewClientTime.
    target.txtViewTime = Utils.findRequiredViewAsType(source, R.id.txtViewClientTime, "field 'txtViewTime'", TextView.class);
    target.txtView_cash_collected = Utils.findRequiredViewAsType(source, R.id.txtView_cash_collected, "field 'txtView_cash_collected'", TextView.class);
    target.txtView_settel_amt = Utils.findRequiredViewAsType(source, R.id.txtView_settel_amt, "field 'txtView_settel_amt'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterSettlementAppointment.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the check above.
    this.target = null;

    target.txtViewClientName = null;
    target.txtvIewAmount = null;
    target.txtView_pay_mode = null;
    target.txtView_revenue = null;
    target.txtView_app_commi = null;
    target.txtView_share_ = null;
    target.cardViewAppointment = null;
    target.txtViewTime = null;
    target.txtView_cash_collected = null;
    target.txtView_settel_amt = null;
    target.ll_container = null;
  }
}
