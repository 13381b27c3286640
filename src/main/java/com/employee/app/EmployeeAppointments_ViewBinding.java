/*
 * ButterKnife binding for EmployeeAppointments: the constructor finds the three @BindView views in
 * a view tree and assigns them to the activity's fields, and unbind sets them back to null.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmployeeAppointments_ViewBinding implements Unbinder {
  private EmployeeAppointments target;

  @UiThread
  public EmployeeAppointments_ViewBinding(EmployeeAppointments target) {
    // Binds against the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeAppointments_ViewBinding(EmployeeAppointments target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view makes binding fail with the quoted
    // field name.
    target.recyclerViewEmpAppointment = Utils.findRequiredViewAsType(source, R.id.recycler_view_emp_appointment, "field 'recyclerViewEmpAppointment'", RecyclerView.class);
    target.linearLayoutAppointment = Utils.findRequiredViewAsType(source, R.id.linearLayout_appointment, "field 'linearLayoutAppointment'", LinearLayout.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAppointments target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEmpAppointment = null;
    target.linearLayoutAppointment = null;
    target.txtView_no_data = null;
  }
}
