/*
 * Binds the three text views of an AdapterLuckyDraw row to its MyViewHolder by id, and clears them
 * in unbind(). The constructor stores the holder so unbind() can null its fields later.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterLuckyDraw$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterLuckyDraw.MyViewHolder target;

  public AdapterLuckyDraw$MyViewHolder_ViewBinding(AdapterLuckyDraw.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here; the quoted text names the field.
    target.txtViewDepName = Utils.findRequiredViewAsType(source, R.id.txtViewDepName, "field 'txtViewDepName'", TextView.class);
    target.txtViewRev = Utils.findRequiredViewAsType(source, R.id.txtViewRev, "field 'txtViewRev'", TextView.class);
    target.txtViewCount = Utils.findRequiredViewAsType(source, R.id.txtViewcount, "field 'txtViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterLuckyDraw.MyViewHolder target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewDepName = null;
    target.txtViewRev = null;
    target.txtViewCount = null;
  }
}
