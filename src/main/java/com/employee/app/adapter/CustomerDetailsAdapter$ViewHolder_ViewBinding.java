/*
 * Binds the three text views of a CustomerDetailsAdapter row to the holder's fields, and sets them
 * back to null on unbind. The constructor looks up and casts each view by id in the row view. A
 * missing or wrongly typed id therefore fails as soon as the holder is created, not later when a
 * row is filled.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class CustomerDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerDetailsAdapter.ViewHolder target;

  public CustomerDetailsAdapter$ViewHolder_ViewBinding(CustomerDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field names do not match the ids: the service text comes from txtViewDepName, the date
    // from txtViewRev and the amount from txtViewcount.
    target.txtViewServiceName = Utils.findRequiredViewAsType(source, R.id.txtViewDepName, "field 'txtViewServiceName'", TextView.class);
    target.txtViewDate = Utils.findRequiredViewAsType(source, R.id.txtViewRev, "field 'txtViewDate'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtViewcount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerDetailsAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewServiceName = null;
    target.txtViewDate = null;
    target.txtViewAmount = null;
  }
}
