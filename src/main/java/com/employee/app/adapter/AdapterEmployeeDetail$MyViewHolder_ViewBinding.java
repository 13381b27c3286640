/*
 * Connects the six views of one AdapterEmployeeDetail row to the fields of its MyViewHolder, and
 * releases them again in unbind(). The constructor looks up each view by id in the row's root view
 * and stores it in the matching holder field. unbind() clears those fields and the stored holder.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterEmployeeDetail$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterEmployeeDetail.MyViewHolder target;

  public AdapterEmployeeDetail$MyViewHolder_ViewBinding(AdapterEmployeeDetail.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, so a dropped or retyped view fails when the row is bound. The quoted text
    // names the field in that error.
    target.txtViewEmpName = Utils.findRequiredViewAsType(source, R.id.txtViewEmpName, "field 'txtViewEmpName'", TextView.class);
    target.txtViewPunchInTime = Utils.findRequiredViewAsType(source, R.id.txtViewPunchInTime, "field 'txtViewPunchInTime'", TextView.class);
    target.txtViewPunchOutTime = Utils.findRequiredViewAsType(source, R.id.txtViewPunchOutTime, "field 'txtViewPunchOutTime'", TextView.class);
    target.txtViewAppointmentsCompleted = Utils.findRequiredViewAsType(source, R.id.txtViewAppointments_completed, "field 'txtViewAppointmentsCompleted'", TextView.class);
    target.txtViewAppointmentBooked = Utils.findRequiredViewAsType(source, R.id.txtViewAppointment_booked, "field 'txtViewAppointmentBooked'", TextView.class);
    target.cardViewForEmployee = Utils.findRequiredViewAsType(source, R.id.card_for_employee, "field 'cardViewForEmployee'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterEmployeeDetail.MyViewHolder target = this.target;
    // target is nulled by the first call, so calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewEmpName = null;
    target.txtViewPunchInTime = null;
    target.txtViewPunchOutTime = null;
    target.txtViewAppointmentsCompleted = null;
    target.txtViewAppointmentBooked = null;
    target.cardViewForEmployee = null;
  }
}
