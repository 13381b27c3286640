/*
 * Binds the chart view of an AdapterEmpPerformanceReport row holder. The constructor looks up
 * R.id.barchart in the row view and stores it in the holder, and unbind clears that field and
 * forgets the holder.
 */
package com.employee.app.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;
import com.github.mikephil.charting.charts.BarChart;

public class AdapterEmpPerformanceReport$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterEmpPerformanceReport.MyViewHolder target;

  @UiThread
  public AdapterEmpPerformanceReport$MyViewHolder_ViewBinding(AdapterEmpPerformanceReport.MyViewHolder target,
      View source) {
    this.target = target;

    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterEmpPerformanceReport.MyViewHolder target = this.target;
    // target is set to null right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
  }
}
