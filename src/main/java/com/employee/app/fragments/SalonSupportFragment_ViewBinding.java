/*
 * ButterKnife binding for SalonSupportFragment. The constructor looks up the eight annotated views
 * in the inflated layout and assigns them to the fragment's fields, and unbind clears those same
 * fields. ButterKnife.bind creates it and returns it as the fragment's Unbinder.
 */
package com.employee.app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class SalonSupportFragment_ViewBinding implements Unbinder {
  private SalonSupportFragment target;

  public SalonSupportFragment_ViewBinding(SalonSupportFragment target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is absent from the layout, so a
    // mismatched layout shows up at bind time rather than as a later null.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_fra_rev, "field 'mLoadingView'");
    target.uniqueClient90Days = Utils.findRequiredViewAsType(source, R.id.uniqueClient90Days, "field 'uniqueClient90Days'", TextView.class);
    target.averageBillValueLast30Days = Utils.findRequiredViewAsType(source, R.id.averageBillValueLast30Days, "field 'averageBillValueLast30Days'", TextView.class);
    target.repeatClientPercentage = Utils.findRequiredViewAsType(source, R.id.repeatClientPercentage, "field 'repeatClientPercentage'", TextView.class);
    target.repeatClientRevenue2000Percentage = Utils.findRequiredViewAsType(source, R.id.repeatClientRevenue2000Percentage, "field 'repeatClientRevenue2000Percentage'", TextView.class);
    target.facialServicePercentage = Utils.findRequiredViewAsType(source, R.id.facialServicePercentage, "field 'facialServicePercentage'", TextView.class);
    target.productRevenueLast30Days = Utils.findRequiredViewAsType(source, R.id.productRevenueLast30Days, "field 'productRevenueLast30Days'", TextView.class);
    target.hairServicePercentage = Utils.findRequiredViewAsType(source, R.id.hairServicePercentage, "field 'hairServicePercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    SalonSupportFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight annotated fields are cleared; the three views found by hand keep their
    // references.
    target.mLoadingView = null;
    target.uniqueClient90Days = null;
    target.averageBillValueLast30Days = null;
    target.repeatClientPercentage = null;
    target.repeatClientRevenue2000Percentage = null;
    target.facialServicePercentage = null;
    target.productRevenueLast30Days = null;
    target.hairServicePercentage = null;
  }
}
