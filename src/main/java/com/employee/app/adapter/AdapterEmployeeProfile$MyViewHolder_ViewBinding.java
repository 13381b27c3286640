/*
 * Connects the five text views and the tier container of an AdapterEmployeeProfile row to its
 * MyViewHolder, and clears them in unbind(). The constructor looks up each view by id in the row's
 * root view. unbind() nulls the same fields and the stored holder.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterEmployeeProfile$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterEmployeeProfile.MyViewHolder target;

  public AdapterEmployeeProfile$MyViewHolder_ViewBinding(AdapterEmployeeProfile.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is of another class; the
    // quoted text names the field in the message.
    target.txtViewDiff = Utils.findRequiredViewAsType(source, R.id.txtViewDiff, "field 'txtViewDiff'", TextView.class);
    target.txtViewRunRate = Utils.findRequiredViewAsType(source, R.id.txtView_run_rate, "field 'txtViewRunRate'", TextView.class);
    target.txtViewType = Utils.findRequiredViewAsType(source, R.id.txtView_type, "field 'txtViewType'", TextView.class);
    target.txtViewTotalRevenue = Utils.findRequiredViewAsType(source, R.id.txtView_total_empPro_revenue, "field 'txtViewTotalRevenue'", TextView.class);
    target.txtViewTotalIncentive = Utils.findRequiredViewAsType(source, R.id.txtView_total_empPro_incentive, "field 'txtViewTotalIncentive'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_incentive_model, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterEmployeeProfile.MyViewHolder target = this.target;
    // The first unbind() nulls target, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewDiff = null;
    target.txtViewRunRate = null;
    target.txtViewType = null;
    target.txtViewTotalRevenue = null;
    target.txtViewTotalIncentive = null;
    target.linearLayout = null;
  }
}
