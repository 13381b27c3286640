/*
 * Connects a DepartmentDistributionAdapter.MyViewHolder to the three TextViews in its row. The
 * constructor finds each view by id and stores it in the matching holder field, and unbind nulls
 * all three fields. unbind may run only once.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class DepartmentDistributionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepartmentDistributionAdapter.MyViewHolder target;

  @UiThread
  public DepartmentDistributionAdapter$MyViewHolder_ViewBinding(
      DepartmentDistributionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtViewBusinessUnit = Utils.findRequiredViewAsType(source, R.id.txtView_business_unit, "field 'txtViewBusinessUnit'", TextView.class);
    target.txtViewProduct = Utils.findRequiredViewAsType(source, R.id.txtView_product, "field 'txtViewProduct'", TextView.class);
    // The field is named txtViewTOtalAmount but is bound to the txtView_amount id. Renaming either
    // side means updating this lookup and the @BindView annotation together.
    target.txtViewTOtalAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewTOtalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentDistributionAdapter.MyViewHolder target = this.target;
    // Once target has been cleared, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewBusinessUnit = null;
    target.txtViewProduct = null;
    target.txtViewTOtalAmount = null;
  }
}
