/*
 * Connects an AdapterSales.MyViewHolder to the two TextViews in its row view. The constructor
 * finds each view by id and stores it in the holder's field, and unbind sets those fields back to
 * null. A binding can be unbound only once.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterSales$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterSales.MyViewHolder target;

  @UiThread
  public AdapterSales$MyViewHolder_ViewBinding(AdapterSales.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is absent from the row or the
    // view there is not a TextView.
    target.txtViewCommudity = Utils.findRequiredViewAsType(source, R.id.txtView_commudity, "field 'txtViewCommudity'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSales.MyViewHolder target = this.target;
    // The target field is the "already unbound" marker. It is read into a local and then nulled,
    // so a second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCommudity = null;
    target.txtViewAmount = null;
  }
}
