/*
 * Binds the chart view of an AdapterDailyCollectionReport row holder. The constructor looks up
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

public class AdapterDailyCollectionReport$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterDailyCollectionReport.MyViewHolder target;

  @UiThread
  public AdapterDailyCollectionReport$MyViewHolder_ViewBinding(AdapterDailyCollectionReport.MyViewHolder target,
      View source) {
    this.target = target;

    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterDailyCollectionReport.MyViewHolder target = this.target;
    // target is set to null right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
  }
}
