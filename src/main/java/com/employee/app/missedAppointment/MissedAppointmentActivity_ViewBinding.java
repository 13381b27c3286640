/*
 * Binds the four view fields of MissedAppointmentActivity to their layout views and clears them
 * again. ButterKnife.bind(activity) constructs it and returns it as the activity's Unbinder.
 */
package com.employee.app.missedAppointment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class MissedAppointmentActivity_ViewBinding implements Unbinder {
  private MissedAppointmentActivity target;

  @UiThread
  public MissedAppointmentActivity_ViewBinding(MissedAppointmentActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissedAppointmentActivity_ViewBinding(MissedAppointmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
    // appears in that error.
    target.recyclerViewAppointment = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerViewAppointment'", RecyclerView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_appointment, "field 'mLoadingView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissedAppointmentActivity target = this.target;
    // Unbinding a second time throws; after the first call the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAppointment = null;
    target.txtView_no_data = null;
    target.mLoadingView = null;
    target.swipeRefreshLayout = null;
  }
}
