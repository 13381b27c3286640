/*
 * Connects SettelmentFragment's view fields to the views with matching ids in the inflated layout
 * and sends clicks on txt_more to goDetail; unbind undoes all of it.
 */
package com.employee.app.newHomePage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.employee.app.R;

public class SettelmentFragment_ViewBinding implements Unbinder {
  private SettelmentFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View txtMoreView;

  @UiThread
  public SettelmentFragment_ViewBinding(final SettelmentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.loading_ = Utils.findRequiredViewAsType(source, R.id.loading_, "field 'loading_'", ProgressBar.class);
    target.txtbankdeposit = Utils.findRequiredViewAsType(source, R.id.txtbankdeposit, "field 'txtbankdeposit'", TextView.class);
    target.txtrevenue = Utils.findRequiredViewAsType(source, R.id.txtrevenue, "field 'txtrevenue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txt_more' and method 'goDetail'");
    target.txt_more = Utils.castView(view, R.id.txt_more, "field 'txt_more'", TextView.class);
    txtMoreView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a quick double tap does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDetail();
      }
    });
    target.txtappts = Utils.findRequiredViewAsType(source, R.id.txtappts, "field 'txtappts'", TextView.class);
    target.txtpreiod = Utils.findRequiredViewAsType(source, R.id.txtpreiod, "field 'txtpreiod'", TextView.class);
    target.txtamntcollected = Utils.findRequiredViewAsType(source, R.id.txtamntcollected, "field 'txtamntcollected'", TextView.class);
    target.recycler_tracking = Utils.findRequiredViewAsType(source, R.id.recycler_tracking, "field 'recycler_tracking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettelmentFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed views.
    target.loading_ = null;
    target.txtbankdeposit = null;
    target.txtrevenue = null;
    target.txt_more = null;
    target.txtappts = null;
    target.txtpreiod = null;
    target.txtamntcollected = null;
    target.recycler_tracking = null;

    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
  }
}
