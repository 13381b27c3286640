/*
 * Connects a DailyReportActivity to the sixteen views of its layout and releases them again. The
 * constructor looks up each view by id under a root view and stores it in the matching activity
 * field. unbind later sets those same fields to null. The binding holds the activity in target
 * between the two calls, and unbind may run only once.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DailyReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private DailyReportActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found;
   * the activity's content view must already be set.
   */
  public DailyReportActivity_ViewBinding(DailyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyReportActivity_ViewBinding(DailyReportActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description names the field in the message; view and mLoadingView are kept as plain
    // View.
    target.view = Utils.findRequiredView(source, R.id.include_date_time_daily_report, "field 'view'");
    // The AsType variant also casts to the given class and fails if the view found is of another
    // type.
    target.txtViewTotalCollection = Utils.findRequiredViewAsType(source, R.id.txtView_total_collection, "field 'txtViewTotalCollection'", TextView.class);
    target.textViewTotalSales = Utils.findRequiredViewAsType(source, R.id.txtView_total_sales, "field 'textViewTotalSales'", TextView.class);
    target.txtViewTotalRevenue = Utils.findRequiredViewAsType(source, R.id.txtView_total_revenue, "field 'txtViewTotalRevenue'", TextView.class);
    target.txtViewTotalToday = Utils.findRequiredViewAsType(source, R.id.txtView_total_today, "field 'txtViewTotalToday'", TextView.class);
    target.txtView_total_subs = Utils.findRequiredViewAsType(source, R.id.txtView_total_subs, "field 'txtView_total_subs'", TextView.class);
    target.recyclerViewCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_collection, "field 'recyclerViewCollection'", RecyclerView.class);
    target.recyclerViewEmployee = Utils.findRequiredViewAsType(source, R.id.recycler_view_employee, "field 'recyclerViewEmployee'", RecyclerView.class);
    target.recyclerViewDepartmentDistribution = Utils.findRequiredViewAsType(source, R.id.recycler_view_department_distribution, "field 'recyclerViewDepartmentDistribution'", RecyclerView.class);
    target.recyclerViewRedemption = Utils.findRequiredViewAsType(source, R.id.recycler_view_redemption, "field 'recyclerViewRedemption'", RecyclerView.class);
    target.recyclerViewSales = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales, "field 'recyclerViewSales'", RecyclerView.class);
    target.recyclerViewAppointment = Utils.findRequiredViewAsType(source, R.id.recycler_view_appointment, "field 'recyclerViewAppointment'", RecyclerView.class);
    target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_daily_summary, "field 'mLoadingView'");
    target.linearLayoutDailySummary = Utils.findRequiredViewAsType(source, R.id.linearLayout_daily_summary, "field 'linearLayoutDailySummary'", LinearLayout.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    DailyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the activity's views be collected once the activity is gone;
    // the fields must not be used after this point.
    target.view = null;
    target.txtViewTotalCollection = null;
    target.textViewTotalSales = null;
    target.txtViewTotalRevenue = null;
    target.txtViewTotalToday = null;
    target.txtView_total_subs = null;
    target.recyclerViewCollection = null;
    target.recyclerViewEmployee = null;
    target.recyclerViewDepartmentDistribution = null;
    target.recyclerViewRedemption = null;
    target.recyclerViewSales = null;
    target.recyclerViewAppointment = null;
    target.recyclerViewCustomer = null;
    target.mLoadingView = null;
    target.linearLayoutDailySummary = null;
    target.card_Salon = null;
  }
}
