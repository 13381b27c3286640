/*
 * Fills the customer-name TextView of an AdapterAppointmentDetail row holder from its inflated row
 * view and clears it again on unbind. The constructor fails if the view with that id is missing
 * from the row, and unbind may run only once per binding.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterAppointmentDetail$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterAppointmentDetail.MyViewHolder target;

  public AdapterAppointmentDetail$MyViewHolder_ViewBinding(
      AdapterAppointmentDetail.MyViewHolder target, View source) {
    this.target = target;

    target.txtViewCustomerName = Utils.findRequiredViewAsType(source, R.id.txtView_CustomerName, "field 'txtViewCustomerName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAppointmentDetail.MyViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCustomerName = null;
  }
}
