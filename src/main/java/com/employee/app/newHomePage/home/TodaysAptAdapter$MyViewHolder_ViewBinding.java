/*
 * Connects the views of one appointment row in TodaysAptAdapter to its view holder and later
 * releases them. The constructor finds each view by id and casts it, and
 * Utils.findRequiredViewAsType throws if a view is missing or has another type. unbind nulls the
 * same fields and throws if it is called a second time.
 */
package com.employee.app.newHomePage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class TodaysAptAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row until unbind; null means the bindings are already cleared.
   */
  private TodaysAptAdapter.MyViewHolder target;

  @UiThread
  public TodaysAptAdapter$MyViewHolder_ViewBinding(TodaysAptAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // These ids must exist in the row layout that MyViewHolder is inflated from, or creating a row
    // fails.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_apt_status = Utils.findRequiredViewAsType(source, R.id.txt_apt_status, "field 'txt_apt_status'", TextView.class);
    target.txt_request_time = Utils.findRequiredViewAsType(source, R.id.txt_request_time, "field 'txt_request_time'", TextView.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.card_apt = Utils.findRequiredViewAsType(source, R.id.card_apt, "field 'card_apt'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TodaysAptAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
