/*
 * Binds the job history holder's views by id when the holder is built and clears those fields
 * again on unbind. The constructor fills the target's fields from the given item view, and unbind
 * nulls the same fields and drops the reference to the target. JobHistoryHolder calls this through
 * ButterKnife.bind in its constructor.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class JobHistoryAdapter$JobHistoryHolder_ViewBinding implements Unbinder {
  private JobHistoryAdapter.JobHistoryHolder target;

  public JobHistoryAdapter$JobHistoryHolder_ViewBinding(JobHistoryAdapter.JobHistoryHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or has a different view
    // class. The quoted field name is used in that error message.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_apt_status = Utils.findRequiredViewAsType(source, R.id.txt_apt_status, "field 'txt_apt_status'", TextView.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.txt_ontime = Utils.findRequiredViewAsType(source, R.id.txt_ontime, "field 'txt_ontime'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
    target.rl_daily_rate = Utils.findRequiredViewAsType(source, R.id.rl_daily_rate, "field 'rl_daily_rate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JobHistoryAdapter.JobHistoryHolder target = this.target;
    // unbind can run only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_address = null;
    target.txt_time = null;
    target.txt_type = null;
    target.txt_apt_status = null;
    target.txt_request_time = null;
    target.txt_ontime = null;
    target.img_today = null;
    target.card_apt = null;
    target.rl_daily_rate = null;
  }
}
