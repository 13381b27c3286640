/*
 * Looks up each view of an appointment row by its id and stores it in the matching field of a
 * TomorrowAptAdapter.MyViewHolder, and later clears those fields again. The constructor has to
 * finish before the holder reads any of its fields, and unbind may run only once per binding.
 */
package com.employee.app.newHomePage.appointments.tomorrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class TomorrowAptAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TomorrowAptAdapter.MyViewHolder target;

  @UiThread
  public TomorrowAptAdapter$MyViewHolder_ViewBinding(TomorrowAptAdapter.MyViewHolder target,
      View source) {
    // The target is kept so that unbind can clear the same holder's fields later.
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or the view has another type,
    // so the row layout must contain all eleven views.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_apt_status = Utils.findRequiredViewAsType(source, R.id.txt_apt_status, "field 'txt_apt_status'", TextView.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
    target.rl_daily_rate = Utils.findRequiredViewAsType(source, R.id.rl_daily_rate, "field 'rl_daily_rate'", RelativeLayout.class);
    target.txt_rate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
    target.txt_ontime = Utils.findRequiredViewAsType(source, R.id.txt_ontime, "field 'txt_ontime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TomorrowAptAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the holder even if clearing
    // stops partway.
    this.target = null;

    // After this the holder no longer refers to the row's views, and any later use of these fields
    // finds null.
    target.txt_name = null;
    target.txt_address = null;
    target.txt_time = null;
    target.txt_type = null;
    target.txt_apt_status = null;
    target.txt_request_time = null;
    target.img_today = null;
    target.card_apt = null;
    target.rl_daily_rate = null;
    target.txt_rate = null;
    target.txt_ontime = null;
  }
}
