/*
 * Connects an EmployeeDistributionAdapter.MyViewHolder to the two TextViews in the shared two-text
 * row. The constructor looks up each view by id and stores it in the holder, and unbind clears
 * both fields. A binding can be unbound once; a second attempt throws.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class EmployeeDistributionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeDistributionAdapter.MyViewHolder target;

  @UiThread
  public EmployeeDistributionAdapter$MyViewHolder_ViewBinding(
      EmployeeDistributionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row lacks this id or the view there is not a
    // TextView.
    target.txtViewCommudity = Utils.findRequiredViewAsType(source, R.id.txtView_commudity, "field 'txtViewCommudity'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeDistributionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the views is what makes a repeated unbind detectable.
    this.target = null;

    target.txtViewCommudity = null;
    target.txtViewAmount = null;
  }
}
