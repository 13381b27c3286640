/*
 * Looks up the nine child views of a reorder row by id and assigns them to the
 * AdapterReoder.MyViewHolder fields, then sets those fields back to null on unbind. The
 * constructor has to run with the inflated row view before onBindViewHolder reads any field, and
 * unbind can succeed only once per instance.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterReoder$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private AdapterReoder.MyViewHolder target;

  public AdapterReoder$MyViewHolder_ViewBinding(AdapterReoder.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the row layout lacks the id
    // or the view is not a TextView, so a layout mismatch shows up as soon as the holder is
    // created.
    target.txtView_Name = Utils.findRequiredViewAsType(source, R.id.txtView_Name, "field 'txtView_Name'", TextView.class);
    target.txtView_time = Utils.findRequiredViewAsType(source, R.id.txtView_time, "field 'txtView_time'", TextView.class);
    target.txt_order_amount = Utils.findRequiredViewAsType(source, R.id.txt_order_amount, "field 'txt_order_amount'", TextView.class);
    target.txt_approvel_status = Utils.findRequiredViewAsType(source, R.id.txt_approvel_status, "field 'txt_approvel_status'", TextView.class);
    target.txt_reject_msg = Utils.findRequiredViewAsType(source, R.id.txt_reject_msg, "field 'txt_reject_msg'", TextView.class);
    target.txtView_capture = Utils.findRequiredViewAsType(source, R.id.txtView_capture, "field 'txtView_capture'", TextView.class);
    target.txt_not_image = Utils.findRequiredViewAsType(source, R.id.txt_not_image, "field 'txt_not_image'", TextView.class);
    target.txtView_view_order = Utils.findRequiredViewAsType(source, R.id.txtView_view_order, "field 'txtView_view_order'", TextView.class);
    // The inner RecyclerView is bound the same way and later gets its own adapter and layout
    // manager in each onBindViewHolder call.
    target.recycler__img = Utils.findRequiredViewAsType(source, R.id.recycler__img, "field 'recycler__img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterReoder.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView_Name = null;
    target.txtView_time = null;
    target.txt_order_amount = null;
    target.txt_approvel_status = null;
    target.txt_reject_msg = null;
    target.txtView_capture = null;
    target.txt_not_image = null;
    target.txtView_view_order = null;
    target.recycler__img = null;
  }
}
