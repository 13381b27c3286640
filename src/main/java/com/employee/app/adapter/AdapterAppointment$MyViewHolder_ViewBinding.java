/*
 * Binds an appointment row holder's sixteen view fields to the views in its inflated row, and sets
 * the same sixteen fields back to null in unbind. ButterKnife.bind(holder, itemView), called in
 * the holder's constructor, reaches this class through its name, where $ joins the adapter and its
 * nested holder, and through this two-argument constructor. Every lookup is required, so a row
 * layout that lacks one of these ids, or holds a view of another type, fails while the holder is
 * being built.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterAppointment$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; the null check in unbind relies on it being
   * cleared.
   */
  private AdapterAppointment.MyViewHolder target;

  public AdapterAppointment$MyViewHolder_ViewBinding(AdapterAppointment.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtViewClientName = Utils.findRequiredViewAsType(source, R.id.txtView_appt_clientName, "field 'txtViewClientName'", TextView.class);
    target.txtViewServiceName = Utils.findRequiredViewAsType(source, R.id.txtView_app_service_name, "field 'txtViewServiceName'", TextView.class);
    // Must be bound here, because the holder's constructor reads this view's text as soon as bind
    // returns.
    target.txt_service_text = Utils.findRequiredViewAsType(source, R.id.txt_service_text, "field 'txt_service_text'", TextView.class);
    target.txtvIewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_app_amount, "field 'txtvIewAmount'", TextView.class);
    target.txtViewStatus = Utils.findRequiredViewAsType(source, R.id.txtView_Status, "field 'txtViewStatus'", TextView.class);
    target.ll_apt_id = Utils.findRequiredViewAsType(source, R.id.ll_apt_id, "field 'll_apt_id'", LinearLayout.class);
    target.txt_aptid = Utils.findRequiredViewAsType(source, R.id.txt_aptid, "field 'txt_aptid'", TextView.class);
    target.txtViewAppEmpName = Utils.findRequiredViewAsType(source, R.id.txtView_app_emp_Name, "field 'txtViewAppEmpName'", TextView.class);
    target.txt_home_duration = Utils.findRequiredViewAsType(source, R.id.txt_home_duration, "field 'txt_home_duration'", TextView.class);
    target.txt_home_distance = Utils.findRequiredViewAsType(source, R.id.txt_home_distance, "field 'txt_home_distance'", TextView.class);
    target.txt_current_duration = Utils.findRequiredViewAsType(source, R.id.txt_current_duration, "field 'txt_current_duration'", TextView.class);
    target.txt_current_distance = Utils.findRequiredViewAsType(source, R.id.txt_current_distance, "field 'txt_current_distance'", TextView.class);
    target.ll_distance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'll_distance'", LinearLayout.class);
    target.cardViewAppointment = Utils.findRequiredViewAsType(source, R.id.cardViewAppointment, "field 'cardViewAppointment'", CardView.class);
    target.txtViewTime = Utils.findRequiredViewAsType(source, R.id.txtViewClientTime, "field 'txtViewTime'", TextView.class);
    target.txt_pay_hint = Utils.findRequiredViewAsType(source, R.id.txt_pay_hint, "field 'txt_pay_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAppointment.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so calling unbind twice throws instead of clearing again.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added above needs a matching line
    // here.
    target.txtViewClientName = null;
    target.txtViewServiceName = null;
    target.txt_service_text = null;
    target.txtvIewAmount = null;
    target.txtViewStatus = null;
    target.ll_apt_id = null;
    target.txt_aptid = null;
    target.txtViewAppEmpName = null;
    target.txt_home_duration = null;
    target.txt_home_distance = null;
    target.txt_current_duration = null;
    target.txt_current_distance = null;
    target.ll_distance = null;
    target.cardViewAppointment = null;
    target.txtViewTime = null;
    target.txt_pay_hint = null;
  }
}
