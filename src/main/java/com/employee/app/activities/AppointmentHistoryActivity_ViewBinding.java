/*
 * Binds AppointmentHistoryActivity's five view fields by resource id and releases them again. The
 * constructor fills the fields from a root view, and unbind nulls them and refuses a second call.
 */
package com.employee.app.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AppointmentHistoryActivity_ViewBinding implements Unbinder {
  private AppointmentHistoryActivity target;

  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description, when
    // the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerView'", RecyclerView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.fl_filter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'fl_filter'", FrameLayout.class);
    target.sp_filter = Utils.findRequiredViewAsType(source, R.id.sp_filter, "field 'sp_filter'", Spinner.class);
    // No cast here because the field is a plain View.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_appointment, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    AppointmentHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtView_no_data = null;
    target.fl_filter = null;
    target.sp_filter = null;
    target.mLoadingView = null;
  }
}
