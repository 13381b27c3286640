/*
 * Looks up the six views of the appointments screen by id and stores them in TomorrowFragment's
 * fields, and clears those fields again on unbind. The fragment creates this binding in
 * onCreateView and unbinds once in onDestroyView.
 */
package com.employee.app.newHomePage.appointments.tomorrow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class TomorrowFragment_ViewBinding implements Unbinder {
  private TomorrowFragment target;

  @UiThread
  public TomorrowFragment_ViewBinding(TomorrowFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so fragment_tomorrow must contain all six views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_tomorrow, "field 'recyclerView'", RecyclerView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_punctual = Utils.findRequiredViewAsType(source, R.id.ll_punctual, "field 'll_punctual'", LinearLayout.class);
    target.txt_avg_rate = Utils.findRequiredViewAsType(source, R.id.txt_avg_rate, "field 'txt_avg_rate'", TextView.class);
    target.txt_avg_ontime = Utils.findRequiredViewAsType(source, R.id.txt_avg_ontime, "field 'txt_avg_ontime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TomorrowFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once swipeRefreshLayout is null, the fragment's network callbacks return early.
    target.recyclerView = null;
    target.txtView_no_data = null;
    target.swipeRefreshLayout = null;
    target.ll_punctual = null;
    target.txt_avg_rate = null;
    target.txt_avg_ontime = null;
  }
}
