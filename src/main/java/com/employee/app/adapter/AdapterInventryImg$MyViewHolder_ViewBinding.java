/*
 * Binds the only ImageView of an AdapterInventryImg row to its MyViewHolder by id, and throws if
 * the layout lacks that view or it is not an ImageView. unbind() nulls the field and the stored
 * holder, and a second call throws.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterInventryImg$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterInventryImg.MyViewHolder target;

  public AdapterInventryImg$MyViewHolder_ViewBinding(AdapterInventryImg.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_url = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'img_url'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterInventryImg.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_url = null;
  }
}
