/*
 * Connects a CollectionDetailsAdapter.MyViewHolder to the four TextViews of its row. The
 * constructor looks up each view by id and assigns it to the holder field of the same purpose.
 * unbind sets all four fields back to null and marks the binding as cleared. The row layout must
 * contain all four ids, since every lookup is required.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class CollectionDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectionDetailsAdapter.MyViewHolder target;

  @UiThread
  public CollectionDetailsAdapter$MyViewHolder_ViewBinding(
      CollectionDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Any missing id, or a view that is not a TextView, makes this constructor throw with the
    // quoted field name.
    target.txtViewCustomerDeatils = Utils.findRequiredViewAsType(source, R.id.txtView_customerDeatils, "field 'txtViewCustomerDeatils'", TextView.class);
    target.txtViewNumber = Utils.findRequiredViewAsType(source, R.id.txtView_number, "field 'txtViewNumber'", TextView.class);
    target.txtViewService = Utils.findRequiredViewAsType(source, R.id.txtView_service, "field 'txtViewService'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws at the check above
    // rather than repeating the work.
    this.target = null;

    target.txtViewCustomerDeatils = null;
    target.txtViewNumber = null;
    target.txtViewService = null;
    target.txtViewAmount = null;
  }
}
