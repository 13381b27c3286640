/*
 * Fills and later clears the eleven view fields of AppHistoryAdapter.AppHistoryHolder by looking
 * each one up by id in the row layout. The constructor assigns all the fields as soon as it runs,
 * and unbind sets them back to null. unbind may be called only once per instance.
 */
package com.employee.app.adapter;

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

public class AppHistoryAdapter$AppHistoryHolder_ViewBinding implements Unbinder {
  private AppHistoryAdapter.AppHistoryHolder target;

  @UiThread
  public AppHistoryAdapter$AppHistoryHolder_ViewBinding(AppHistoryAdapter.AppHistoryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view has another type, so the layout must contain all eleven ids with matching view types.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_apt_status = Utils.findRequiredViewAsType(source, R.id.txt_apt_status, "field 'txt_apt_status'", TextView.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.txt_rate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
    target.txt_ontime = Utils.findRequiredViewAsType(source, R.id.txt_ontime, "field 'txt_ontime'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
    target.rl_daily_rate = Utils.findRequiredViewAsType(source, R.id.rl_daily_rate, "field 'rl_daily_rate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHistoryAdapter.AppHistoryHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first also marks this binding as used, which the check above
    // relies on.
    this.target = null;

    target.txt_name = null;
    target.txt_address = null;
    target.txt_time = null;
    target.txt_type = null;
    target.txt_apt_status = null;
    target.txt_request_time = null;
    target.txt_rate = null;
    target.txt_ontime = null;
    target.img_today = null;
    target.card_apt = null;
    target.rl_daily_rate = null;
  }
}
