/*
 * Connects MissedFragment's list, empty-state text and swipe layout to views found by id in its
 * layout, with rec_tomorrow serving as the list. unbind clears all three again. A missing or
 * wrongly typed view makes the constructor throw, and a second unbind throws because target is
 * already null.
 */
package com.employee.app.newHomePage.appointments.missed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class MissedFragment_ViewBinding implements Unbinder {
  private MissedFragment target;

  public MissedFragment_ViewBinding(MissedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_tomorrow, "field 'recyclerView'", RecyclerView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MissedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtView_no_data = null;
    target.swipeRefreshLayout = null;
  }
}
