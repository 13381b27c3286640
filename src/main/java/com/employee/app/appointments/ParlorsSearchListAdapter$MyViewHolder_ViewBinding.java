/*
 * Fills and clears the view fields of ParlorsSearchListAdapter.MyViewHolder, which the holder's
 * ButterKnife.bind call relies on.
 */
package com.employee.app.appointments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class ParlorsSearchListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ParlorsSearchListAdapter.MyViewHolder target;

  public ParlorsSearchListAdapter$MyViewHolder_ViewBinding(ParlorsSearchListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by ID and throws if the view is missing or of another type; the
    // quoted field name goes into that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.location, "field 'txt_location'", TextView.class);
    target.view_border = Utils.findRequiredView(source, R.id.view_border, "field 'view_border'");
  }

  @Override
  public void unbind() {
    ParlorsSearchListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws because target is already null; otherwise every field is nulled
    // so the holder no longer references its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.container = null;
    target.txt_location = null;
    target.view_border = null;
  }
}
