/*
 * Connects one missed-appointment row to MissedAptAdapter.MyViewHolder. The constructor finds each
 * required view by id inside the row's root view and stores it, typed, in the holder's matching
 * field. unbind then sets those same fields back to null. Utils.findRequiredViewAsType throws an
 * exception naming the field when a view with that id is absent or has another type, so the row
 * layout must contain all eleven ids.
 */
package com.employee.app.newHomePage.appointments.missed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class MissedAptAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private MissedAptAdapter.MyViewHolder target;

  public MissedAptAdapter$MyViewHolder_ViewBinding(MissedAptAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception raised when the id cannot be found.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_apt_status = Utils.findRequiredViewAsType(source, R.id.txt_apt_status, "field 'txt_apt_status'", TextView.class);
    // view_reason is looked up without a cast because the holder declares it as a plain View.
    target.view_reason = Utils.findRequiredView(source, R.id.view_reason, "field 'view_reason'");
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
  }

  @Override
  public void unbind() {
    MissedAptAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_address = null;
    target.txt_time = null;
    target.txt_reason = null;
    target.txt_type = null;
    target.txt_apt_status = null;
    target.view_reason = null;
    target.ll_reason = null;
    target.txt_request_time = null;
    target.img_today = null;
    target.card_apt = null;
  }
}
