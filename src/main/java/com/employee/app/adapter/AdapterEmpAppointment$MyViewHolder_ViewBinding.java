/*
 * Wires the five views of an AdapterEmpAppointment row holder to views found by id in the row
 * layout, and releases them again. The constructor needs every id to be present in source, since
 * findRequiredViewAsType throws otherwise. unbind may run only once, and after it the holder's
 * view fields are null.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterEmpAppointment$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterEmpAppointment.MyViewHolder target;

  @UiThread
  public AdapterEmpAppointment$MyViewHolder_ViewBinding(AdapterEmpAppointment.MyViewHolder target, View source) {
    this.target = target;

    target.txtViewCustomerName = Utils.findRequiredViewAsType(source, R.id.txtViewEmp_customerName, "field 'txtViewCustomerName'", TextView.class);
    target.txtViewEmpAmount = Utils.findRequiredViewAsType(source, R.id.txtViewEmp_amount, "field 'txtViewEmpAmount'", TextView.class);
    // The field holding the time view is named getTxtViewEmpTime, and the quoted text repeats that
    // name for the error message.
    target.getTxtViewEmpTime = Utils.findRequiredViewAsType(source, R.id.txtViewEmp_time, "field 'getTxtViewEmpTime'", TextView.class);
    target.txtViewServicesName = Utils.findRequiredViewAsType(source, R.id.txtView_services_name, "field 'txtViewServicesName'", TextView.class);
    target.cardForEmpAppointment = Utils.findRequiredViewAsType(source, R.id.card_for_emp_appointment, "field 'cardForEmpAppointment'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterEmpAppointment.MyViewHolder target = this.target;
    // target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCustomerName = null;
    target.txtViewEmpAmount = null;
    target.getTxtViewEmpTime = null;
    target.txtViewServicesName = null;
    target.cardForEmpAppointment = null;
  }
}
