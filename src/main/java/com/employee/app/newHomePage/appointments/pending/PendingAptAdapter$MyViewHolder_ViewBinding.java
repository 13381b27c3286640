/*
 * Looks up the eight row views of a MyViewHolder by id in the row's view and stores them in the
 * holder's fields, then clears those fields again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at construction if a view is absent from the layout,
 * so a row layout without one of these ids cannot be bound.
 */
package com.employee.app.newHomePage.appointments.pending;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;
import com.employee.app.newHomePage.appointments.pending.PendingAptAdapter.MyViewHolder;

public class PendingAptAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyViewHolder target;

  /**
   * Must run on the UI thread, normally from ButterKnife.bind in the holder's constructor, before
   * the holder reads any of these fields.
   */
  @UiThread
  public PendingAptAdapter$MyViewHolder_ViewBinding(MyViewHolder target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_apt_status = Utils.findRequiredViewAsType(source, R.id.txt_apt_status, "field 'txt_apt_status'", TextView.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind always throws here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls every field, so the holder keeps no
    // view references once unbound.
    this.target = null;

    target.txt_name = null;
    target.txt_address = null;
    target.txt_time = null;
    target.txt_type = null;
    target.txt_apt_status = null;
    target.txt_request_time = null;
    target.img_today = null;
    target.card_apt = null;
  }
}
