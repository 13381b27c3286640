/*
 * Looks up the department name, revenue and count views of a service report row and assigns them
 * to AdapterServiceReport.MyViewHolder, then nulls them on unbind. A missing id or a non-TextView
 * throws when the holder is created.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterServiceReport$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterServiceReport.MyViewHolder target;

  public AdapterServiceReport$MyViewHolder_ViewBinding(AdapterServiceReport.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtViewDepName = Utils.findRequiredViewAsType(source, R.id.txtViewDepName, "field 'txtViewDepName'", TextView.class);
    target.txtViewRev = Utils.findRequiredViewAsType(source, R.id.txtViewRev, "field 'txtViewRev'", TextView.class);
    // The field txtViewCount is bound from the id txtViewcount, with a lower-case c.
    target.txtViewCount = Utils.findRequiredViewAsType(source, R.id.txtViewcount, "field 'txtViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterServiceReport.MyViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewDepName = null;
    target.txtViewRev = null;
    target.txtViewCount = null;
  }
}
