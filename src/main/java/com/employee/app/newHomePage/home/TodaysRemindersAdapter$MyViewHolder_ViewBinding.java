/*
 * Binds the four views of a reminder row into a MyViewHolder's fields, and clears them again on
 * unbind. The constructor looks up each view by resource id in the inflated row and casts it to
 * the field's widget type. ButterKnife.bind finds this class by its name.
 */
package com.employee.app.newHomePage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class TodaysRemindersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TodaysRemindersAdapter.MyViewHolder target;

  public TodaysRemindersAdapter$MyViewHolder_ViewBinding(TodaysRemindersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type.
    // The quoted text names the field in that error.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_reminder_detail = Utils.findRequiredViewAsType(source, R.id.txt_reminder_detail, "field 'txt_reminder_detail'", TextView.class);
    target.txt_view_all = Utils.findRequiredViewAsType(source, R.id.txt_view_all, "field 'txt_view_all'", TextView.class);
    target.img_reminder = Utils.findRequiredViewAsType(source, R.id.img_reminder, "field 'img_reminder'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodaysRemindersAdapter.MyViewHolder target = this.target;
    // Because target is cleared below, a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_reminder_detail = null;
    target.txt_view_all = null;
    target.img_reminder = null;
  }
}
