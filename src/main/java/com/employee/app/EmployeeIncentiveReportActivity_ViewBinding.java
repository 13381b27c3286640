/*
 * Connects the activity's bound fields to its views. The constructor looks up each id in the
 * source view, the window's decor view by default, and assigns the match to the field.
 * ButterKnife's Utils helpers reject a missing id and use the quoted field name in the error.
 * unbind nulls those same fields once.
 */
package com.employee.app;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmployeeIncentiveReportActivity_ViewBinding implements Unbinder {
  private EmployeeIncentiveReportActivity target;

  @UiThread
  public EmployeeIncentiveReportActivity_ViewBinding(EmployeeIncentiveReportActivity target) {
    // Searching the decor view covers the whole window content, including the included layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeIncentiveReportActivity_ViewBinding(EmployeeIncentiveReportActivity target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.include_emp_intcentive, "field 'view'");
    target.spnSelectEmp = Utils.findRequiredViewAsType(source, R.id.spnSelectEmp, "field 'spnSelectEmp'", Spinner.class);
    target.recyclerViewForIncentive = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_incentive, "field 'recyclerViewForIncentive'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spnDashBoard, "field 'spinner'", Spinner.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_emp_incentive, "field 'mLoadingView'");
    target.txtViewNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtViewNoDataFound, "field 'txtViewNoDataFound'", TextView.class);
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
    target.card_emp = Utils.findRequiredViewAsType(source, R.id.card_emp, "field 'card_emp'", CardView.class);
  }

  @Override
  public void unbind() {
    EmployeeIncentiveReportActivity target = this.target;
    // unbind may run only once per binding, because a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity holds no views after
    // unbinding.
    target.view = null;
    target.spnSelectEmp = null;
    target.recyclerViewForIncentive = null;
    target.spinner = null;
    target.mLoadingView = null;
    target.txtViewNoDataFound = null;
    target.txt_view_select_date = null;
    target.card_Salon = null;
    target.card_emp = null;
  }
}
