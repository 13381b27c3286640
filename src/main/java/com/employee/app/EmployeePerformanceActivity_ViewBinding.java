/*
 * Fills six view fields of EmployeePerformanceActivity by id from a root view, and clears them
 * again on unbind.
 */
package com.employee.app;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmployeePerformanceActivity_ViewBinding implements Unbinder {
  private EmployeePerformanceActivity target;

  @UiThread
  public EmployeePerformanceActivity_ViewBinding(EmployeePerformanceActivity target) {
    // Uses the window's decor view as the root, so it has to run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeePerformanceActivity_ViewBinding(EmployeePerformanceActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    target.view = Utils.findRequiredView(source, R.id.include_Emp_per, "field 'view'");
    target.recyclerViewEmpPer = Utils.findRequiredViewAsType(source, R.id.recycler_view_emp_per, "field 'recyclerViewEmpPer'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spnDashBoard, "field 'spinner'", Spinner.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_emp_performance, "field 'mLoadingView'");
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeePerformanceActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views.
    target.view = null;
    target.recyclerViewEmpPer = null;
    target.spinner = null;
    target.mLoadingView = null;
    target.txt_view_select_date = null;
    target.card_Salon = null;
  }
}
