/*
 * Connects EmployeeProfileActivity's view fields to views in its layout, and later releases them.
 * The one-argument constructor searches the activity's decor view. Each lookup is required, so a
 * missing id or a view of another type fails at bind time, naming the field in the message. unbind
 * sets the same fields back to null in one pass.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmployeeProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the binding as already
   * released.
   */
  private EmployeeProfileActivity target;

  public EmployeeProfileActivity_ViewBinding(EmployeeProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeProfileActivity_ViewBinding(EmployeeProfileActivity target, View source) {
    this.target = target;

    target.txtViewSelectMonth = Utils.findRequiredViewAsType(source, R.id.txtView_select_date_App, "field 'txtViewSelectMonth'", TextView.class);
    target.txtViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.txtViewEmployee_Name, "field 'txtViewEmployeeName'", TextView.class);
    target.txtViewSalary = Utils.findRequiredViewAsType(source, R.id.txtView_salary, "field 'txtViewSalary'", TextView.class);
    target.txtView_number = Utils.findRequiredViewAsType(source, R.id.txtView_number, "field 'txtView_number'", TextView.class);
    target.txtViewTotalIncentive = Utils.findRequiredViewAsType(source, R.id.txtView_total_incentive, "field 'txtViewTotalIncentive'", TextView.class);
    target.txtViewUserName = Utils.findRequiredViewAsType(source, R.id.txtViewUserName, "field 'txtViewUserName'", TextView.class);
    target.recyclerViewEmp = Utils.findRequiredViewAsType(source, R.id.recycler_view_emp_incentive, "field 'recyclerViewEmp'", RecyclerView.class);
    target.txViewAppoinrment = Utils.findRequiredViewAsType(source, R.id.txViewAppoinrment, "field 'txViewAppoinrment'", TextView.class);
    target.txtRevenue = Utils.findRequiredViewAsType(source, R.id.txtRevenue, "field 'txtRevenue'", TextView.class);
    target.myAttendance = Utils.findRequiredViewAsType(source, R.id.my_attendance, "field 'myAttendance'", TextView.class);
    target.linearLayoutEmpProfile = Utils.findRequiredViewAsType(source, R.id.linear_layout_emp_profile, "field 'linearLayoutEmpProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeProfileActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures the check above catches every later call.
    this.target = null;

    target.txtViewSelectMonth = null;
    target.txtViewEmployeeName = null;
    target.txtViewSalary = null;
    target.txtView_number = null;
    target.txtViewTotalIncentive = null;
    target.txtViewUserName = null;
    target.recyclerViewEmp = null;
    target.txViewAppoinrment = null;
    target.txtRevenue = null;
    target.myAttendance = null;
    target.linearLayoutEmpProfile = null;
  }
}
