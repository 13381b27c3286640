/*
 * Ties the weekly report holder's barchart field to the BarChart with id barchart in the row, and
 * clears it on unbind; a second unbind throws because the reference is already null.
 */
package com.employee.app.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;
import com.github.mikephil.charting.charts.BarChart;

public class AdapterWeeklyReport$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterWeeklyReport.MyViewHolder target;

  public AdapterWeeklyReport$MyViewHolder_ViewBinding(AdapterWeeklyReport.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row lacks that id or the view is not a BarChart.
    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
  }

  @Override
  public void unbind() {
    AdapterWeeklyReport.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
  }
}
