/*
 * Connects the activity's five @BindView fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. unbind works only once: it nulls the stored target first and throws
 * on a second call.
 */
package com.employee.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeeklyReportACtivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; it becomes null after unbind.
   */
  private WeeklyReportACtivity target;

  @UiThread
  public WeeklyReportACtivity_ViewBinding(WeeklyReportACtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyReportACtivity_ViewBinding(WeeklyReportACtivity target, View source) {
    this.target = target;

    // Each lookup expects the id to exist under source, and the string names the field for the
    // error raised when it does not.
    target.view = Utils.findRequiredView(source, R.id.include_weekly, "field 'view'");
    target.recyclerViewWeekly = Utils.findRequiredViewAsType(source, R.id.recycler_view_weekly, "field 'recyclerViewWeekly'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_weekly_report, "field 'mLoadingView'");
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportACtivity target = this.target;
    // Guards against a second unbind, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.recyclerViewWeekly = null;
    target.mLoadingView = null;
    target.txt_view_select_date = null;
    target.card_Salon = null;
  }
}
