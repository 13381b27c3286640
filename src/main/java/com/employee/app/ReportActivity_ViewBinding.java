/*
 * Binds ReportActivity's seven report tiles to its LinearLayout fields and clears them on unbind.
 * ButterKnife.bind in ReportActivity.onCreate reaches this class with the activity's decor view as
 * the root. The fields are therefore ready before the activity attaches click listeners or changes
 * visibility.
 */
package com.employee.app;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each tile id must exist in the layout as a LinearLayout. Otherwise construction throws an
    // IllegalStateException naming the quoted field, and the activity cannot finish onCreate.
    target.linearLayoutForDailyCollectionReport = Utils.findRequiredViewAsType(source, R.id.linearLayoutForDailyCollectionReport, "field 'linearLayoutForDailyCollectionReport'", LinearLayout.class);
    target.linearLayoutForDailySummary = Utils.findRequiredViewAsType(source, R.id.linearLayoutForDailySummary, "field 'linearLayoutForDailySummary'", LinearLayout.class);
    target.linearLayoutForEmployeeEncentive = Utils.findRequiredViewAsType(source, R.id.linearLayoutForEmployeeEncentive, "field 'linearLayoutForEmployeeEncentive'", LinearLayout.class);
    target.linearLayoutForServiceReport = Utils.findRequiredViewAsType(source, R.id.linearLayoutForServiceReport, "field 'linearLayoutForServiceReport'", LinearLayout.class);
    target.linearLayoutForVitalStatus = Utils.findRequiredViewAsType(source, R.id.linearLayoutForVitalStatus, "field 'linearLayoutForVitalStatus'", LinearLayout.class);
    target.linearLayoutForWeeklyReport = Utils.findRequiredViewAsType(source, R.id.linearLayoutForWeeklyReport, "field 'linearLayoutForWeeklyReport'", LinearLayout.class);
    target.linearLayoutForEMployeePerformance = Utils.findRequiredViewAsType(source, R.id.linearLayoutForEMployeePerformance, "field 'linearLayoutForEMployeePerformance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Only one unbind is allowed. target is cleared right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's tile fields are null, so any later listener or visibility change
    // on them would dereference null.
    target.linearLayoutForDailyCollectionReport = null;
    target.linearLayoutForDailySummary = null;
    target.linearLayoutForEmployeeEncentive = null;
    target.linearLayoutForServiceReport = null;
    target.linearLayoutForVitalStatus = null;
    target.linearLayoutForWeeklyReport = null;
    target.linearLayoutForEMployeePerformance = null;
  }
}
