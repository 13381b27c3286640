/*
 * Connects LeadsActivity's view fields to the views in its layout for ButterKnife, and clears them
 * again on unbind.
 */
package com.employee.app.newHomePage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class LeadsActivity_ViewBinding implements Unbinder {
  private LeadsActivity target;

  @UiThread
  public LeadsActivity_ViewBinding(LeadsActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadsActivity_ViewBinding(LeadsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted field name goes into that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_app, "field 'recyclerView'", RecyclerView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_spinner_appointment, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    LeadsActivity target = this.target;
    // unbind works only once, because target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtView_no_data = null;
    target.mLoadingView = null;
  }
}
