/*
 * Connects an AppointmentStatusAdapter.MyViewHolder to the two TextViews in its row. The
 * constructor looks each view up by id and assigns it to the matching holder field, and unbind
 * nulls the fields again. Binding must happen before the holder's fields are read, and unbind is
 * allowed once.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AppointmentStatusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppointmentStatusAdapter.MyViewHolder target;

  @UiThread
  public AppointmentStatusAdapter$MyViewHolder_ViewBinding(AppointmentStatusAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text is used only in the exception thrown when the id is missing or the view is
    // not a TextView.
    target.txtViewCommudity = Utils.findRequiredViewAsType(source, R.id.txtView_commudity, "field 'txtViewCommudity'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentStatusAdapter.MyViewHolder target = this.target;
    // After the first unbind the target is null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCommudity = null;
    target.txtViewAmount = null;
  }
}
