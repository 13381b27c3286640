/*
 * Looks up the image and delete icons of a salon image row and assigns them to
 * AdapterSalonImage.MyViewHolder, then clears them on unbind. A missing id or a wrong view type
 * throws when the holder is built, and a second unbind throws.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterSalonImage$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterSalonImage.MyViewHolder target;

  public AdapterSalonImage$MyViewHolder_ViewBinding(AdapterSalonImage.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_url = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'img_url'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterSalonImage.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_url = null;
    target.img_delete = null;
  }
}
