/*
 * Binds the three TextViews of an AdapterAttendance ViewHolder1 from a row view and clears them on
 * unbind. Each lookup is required, so a missing id fails when the holder is built, not later
 * during binding. Unbinding a second time throws.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterAttendance$ViewHolder1_ViewBinding implements Unbinder {
  private AdapterAttendance.ViewHolder1 target;

  public AdapterAttendance$ViewHolder1_ViewBinding(AdapterAttendance.ViewHolder1 target,
      View source) {
    this.target = target;

    // The field names do not match the ids. The service-name field takes txtViewDepName, the date
    // field takes txtViewRev, and the amount field takes txtViewcount, the ids of the shared
    // service-report row layout.
    target.txtViewServiceName = Utils.findRequiredViewAsType(source, R.id.txtViewDepName, "field 'txtViewServiceName'", TextView.class);
    target.txtViewDate = Utils.findRequiredViewAsType(source, R.id.txtViewRev, "field 'txtViewDate'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtViewcount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAttendance.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewServiceName = null;
    target.txtViewDate = null;
    target.txtViewAmount = null;
  }
}
