/*
 * Connects HomeFragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each view by id and casts it to the field's type, and
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, putting the quoted
 * field name in the message. unbind clears the same fields, so the fragment holds no views after
 * its view is destroyed.
 */
package com.employee.app.newHomePage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; null marks the bindings as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each BindView field in HomeFragment is set here, so a new annotated field there needs a
    // matching line here and in unbind.
    target.rec_reminder = Utils.findRequiredViewAsType(source, R.id.rec_reminder, "field 'rec_reminder'", RecyclerView.class);
    target.rec_appointment = Utils.findRequiredViewAsType(source, R.id.rec_appointment, "field 'rec_appointment'", RecyclerView.class);
    target.txt_rating_text = Utils.findRequiredViewAsType(source, R.id.txt_rating_text, "field 'txt_rating_text'", TextView.class);
    target.txt_repeat_appt = Utils.findRequiredViewAsType(source, R.id.txt_repeat_appt, "field 'txt_repeat_appt'", TextView.class);
    target.txt_total_late = Utils.findRequiredViewAsType(source, R.id.txt_total_late, "field 'txt_total_late'", TextView.class);
    target.txt_view_all_apt = Utils.findRequiredViewAsType(source, R.id.txt_view_all_apt, "field 'txt_view_all_apt'", TextView.class);
    target.txt_rating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txt_rating'", TextView.class);
    target.late_percent = Utils.findRequiredViewAsType(source, R.id.late_percent, "field 'late_percent'", TextView.class);
    target.repeat_percent = Utils.findRequiredViewAsType(source, R.id.repeat_percent, "field 'repeat_percent'", TextView.class);
    target.card_home = Utils.findRequiredViewAsType(source, R.id.card_home, "field 'card_home'", CardView.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.userStateSwBtn = Utils.findRequiredViewAsType(source, R.id.user_state_sw_btn, "field 'userStateSwBtn'", SwitchCompat.class);
    target.userStatusTxt = Utils.findRequiredViewAsType(source, R.id.user_status_txt, "field 'userStatusTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws; HomeFragment avoids it by nulling its unbinder after one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from this point on.
    this.target = null;

    target.rec_reminder = null;
    target.rec_appointment = null;
    target.txt_rating_text = null;
    target.txt_repeat_appt = null;
    target.txt_total_late = null;
    target.txt_view_all_apt = null;
    target.txt_rating = null;
    target.late_percent = null;
    target.repeat_percent = null;
    target.card_home = null;
    target.img_like = null;
    target.userStateSwBtn = null;
    target.userStatusTxt = null;
  }
}
