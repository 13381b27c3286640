/*
 * Connects the five view fields of CollectionFragments to views in its layout, the work
 * ButterKnife.bind does for that fragment. The constructor looks each id up in the given root view
 * and assigns it, and unbind sets the same fields back to null and drops the target.
 */
package com.employee.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class CollectionFragments_ViewBinding implements Unbinder {
  private CollectionFragments target;

  public CollectionFragments_ViewBinding(CollectionFragments target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type; the quoted string names the
    // field in that error.
    target.linearLayoutMonth = Utils.findRequiredViewAsType(source, R.id.linearLayout_month, "field 'linearLayoutMonth'", LinearLayout.class);
    target.linearLayoutToday = Utils.findRequiredViewAsType(source, R.id.linearLayout_today, "field 'linearLayoutToday'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_fra_coll, "field 'mLoadingView'");
    target.linearLayoutCollection = Utils.findRequiredViewAsType(source, R.id.linearLayout_collection, "field 'linearLayoutCollection'", LinearLayout.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionFragments target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutMonth = null;
    target.linearLayoutToday = null;
    target.mLoadingView = null;
    target.linearLayoutCollection = null;
    target.txtView_no_data = null;
  }
}
