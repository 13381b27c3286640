/*
 * Binds AppointmentActivity's views from appointment_activity for ButterKnife.bind(this) (the same
 * ids as DashboardFragment_ViewBinding), and clears them on unbind.
 */
package com.employee.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the activity from construction until unbind; each constructor call assigns all eight
 * fields at once.
 */
public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is
    // missing, so a layout without any of these views fails at bind time.
    target.view = Utils.findRequiredView(source, R.id.include_appointment, "field 'view'");
    // The AsType variant also checks the view's class and throws if it is not the one given.
    target.txt_show_calendar = Utils.findRequiredViewAsType(source, R.id.txt_show_calendar, "field 'txt_show_calendar'", TextView.class);
    target.txt_current_location = Utils.findRequiredViewAsType(source, R.id.txt_current_location, "field 'txt_current_location'", TextView.class);
    target.recyclerViewAppointment = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerViewAppointment'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_appointment, "field 'mLoadingView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second unbind throws; clearing this.target first makes any later call hit that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbind.
    target.view = null;
    target.txt_show_calendar = null;
    target.txt_current_location = null;
    target.recyclerViewAppointment = null;
    target.mLoadingView = null;
    target.swipeRefreshLayout = null;
    target.txtView_no_data = null;
    target.card_Salon = null;
  }
}
