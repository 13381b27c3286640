/*
 * Attaches the views of an AllAppointmentFragment layout to the fragment's fields, and later
 * detaches them. The constructor finds each view by id inside the given root view and stores it,
 * cast to the field's type, in the target fragment. unbind then sets those same fields back to
 * null. The two calls must run in that order, and unbind only once: a second call throws.
 */
package com.employee.app.newHomePage.appointments.allAppointments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AllAppointmentFragment_ViewBinding implements Unbinder {
  private AllAppointmentFragment target;

  public AllAppointmentFragment_ViewBinding(AllAppointmentFragment target, View source) {
    this.target = target;

    // The field recyclerView is looked up under the id rec_tomorrow. Every lookup throws an
    // exception naming the field if source lacks the id or holds a view of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_tomorrow, "field 'recyclerView'", RecyclerView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.txt_time_select = Utils.findRequiredViewAsType(source, R.id.txt_time_select, "field 'txt_time_select'", TextView.class);
    target.txt_avg_rate = Utils.findRequiredViewAsType(source, R.id.txt_avg_rate, "field 'txt_avg_rate'", TextView.class);
    target.txt_avg_ontime = Utils.findRequiredViewAsType(source, R.id.txt_avg_ontime, "field 'txt_avg_ontime'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_select_date = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'll_select_date'", LinearLayout.class);
    target.ll_punctual = Utils.findRequiredViewAsType(source, R.id.ll_punctual, "field 'll_punctual'", LinearLayout.class);
    target.rl_select_date = Utils.findRequiredViewAsType(source, R.id.rl_select_date, "field 'rl_select_date'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are nulled means any later unbind fails the check above,
    // so the fields are cleared exactly once.
    this.target = null;

    target.recyclerView = null;
    target.txtView_no_data = null;
    target.txt_time_select = null;
    target.txt_avg_rate = null;
    target.txt_avg_ontime = null;
    target.swipeRefreshLayout = null;
    target.ll_select_date = null;
    target.ll_punctual = null;
    target.rl_select_date = null;
  }
}
