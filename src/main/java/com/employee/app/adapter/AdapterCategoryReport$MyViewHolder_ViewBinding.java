/*
 * Binds the department, revenue and count TextViews of an AdapterCategoryReport row holder from
 * its view and clears them on unbind. Each view is required, so a missing id fails when the holder
 * is built. A second unbind throws because target is already null.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterCategoryReport$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterCategoryReport.MyViewHolder target;

  public AdapterCategoryReport$MyViewHolder_ViewBinding(AdapterCategoryReport.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtViewDepName = Utils.findRequiredViewAsType(source, R.id.txtViewDepName, "field 'txtViewDepName'", TextView.class);
    target.txtViewRev = Utils.findRequiredViewAsType(source, R.id.txtViewRev, "field 'txtViewRev'", TextView.class);
    // The count field takes the lower-case id txtViewcount. Changing the case of that id breaks
    // this lookup.
    target.txtViewCount = Utils.findRequiredViewAsType(source, R.id.txtViewcount, "field 'txtViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCategoryReport.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewDepName = null;
    target.txtViewRev = null;
    target.txtViewCount = null;
  }
}
