/*
 * Binds the views of a lead appointment row to the fields of a LeadsAptAdapter.MyViewHolder, and
 * releases them on unbind. The constructor looks up each view by id in the row root, checks its
 * class and assigns it to the holder. unbind nulls the same eleven fields in turn. After unbind
 * the binding keeps no reference to the holder.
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

public class LeadsAptAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeadsAptAdapter.MyViewHolder target;

  public LeadsAptAdapter$MyViewHolder_ViewBinding(LeadsAptAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    // view_reason is declared as a plain View, so it is looked up without a type check, unlike the
    // others. A missing id still throws.
    target.view_reason = Utils.findRequiredView(source, R.id.view_reason, "field 'view_reason'");
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.txt_accept = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'txt_accept'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
  }

  @Override
  public void unbind() {
    LeadsAptAdapter.MyViewHolder target = this.target;
    // A second unbind reaches this check with target already null, and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_address = null;
    target.txt_time = null;
    target.txt_reason = null;
    target.txt_type = null;
    target.view_reason = null;
    target.ll_reason = null;
    target.txt_request_time = null;
    target.txt_accept = null;
    target.img_today = null;
    target.card_apt = null;
  }
}
