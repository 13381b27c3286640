/*
 * Connects and disconnects SearchAreaActivity's search box, list and progress bar with the views
 * in its layout.
 */
package com.employee.app.appointments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class SearchAreaActivity_ViewBinding implements Unbinder {
  private SearchAreaActivity target;

  @UiThread
  public SearchAreaActivity_ViewBinding(SearchAreaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAreaActivity_ViewBinding(SearchAreaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or names a view of another type.
    target.etx_search = Utils.findRequiredViewAsType(source, R.id.etx_search, "field 'etx_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressWheel'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreaActivity target = this.target;
    // Calling unbind twice throws; the first call nulls the three fields and drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etx_search = null;
    target.recyclerView = null;
    target.progressWheel = null;
  }
}
