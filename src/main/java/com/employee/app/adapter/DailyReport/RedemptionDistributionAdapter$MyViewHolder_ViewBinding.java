/*
 * Connects a RedemptionDistributionAdapter.MyViewHolder to the two TextViews in its row. The
 * constructor finds each by id and stores it in the holder's field, and unbind clears them and
 * marks the binding finished. Calling unbind twice throws.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class RedemptionDistributionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RedemptionDistributionAdapter.MyViewHolder target;

  @UiThread
  public RedemptionDistributionAdapter$MyViewHolder_ViewBinding(
      RedemptionDistributionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a non-TextView view makes construction throw with
    // the quoted field name.
    target.txtViewCommudity = Utils.findRequiredViewAsType(source, R.id.txtView_commudity, "field 'txtViewCommudity'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionDistributionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target now null, the check above rejects any later unbind call.
    this.target = null;

    target.txtViewCommudity = null;
    target.txtViewAmount = null;
  }
}
