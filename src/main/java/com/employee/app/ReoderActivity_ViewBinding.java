/*
 * Binds ReoderActivity's card, list, pull-to-refresh layout and two text views to its fields and
 * releases them in unbind. It searches the decor view unless a root view is given.
 */
package com.employee.app;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReoderActivity_ViewBinding implements Unbinder {
  private ReoderActivity target;

  public ReoderActivity_ViewBinding(ReoderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReoderActivity_ViewBinding(ReoderActivity target, View source) {
    this.target = target;

    // If any of these ids is missing from the layout, or belongs to a view of another class,
    // construction throws an IllegalStateException naming the quoted field.
    target.card_Salon = Utils.findRequiredViewAsType(source, R.id.card_Salon, "field 'card_Salon'", CardView.class);
    target.recycler_ = Utils.findRequiredViewAsType(source, R.id.recycler_, "field 'recycler_'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txt_view_select_date = Utils.findRequiredViewAsType(source, R.id.txt_view_select_date, "field 'txt_view_select_date'", TextView.class);
    target.txtView_no_data = Utils.findRequiredViewAsType(source, R.id.txtView_no_data, "field 'txtView_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ReoderActivity target = this.target;
    // Guards against unbinding twice. The first call clears target, so a repeat call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_Salon = null;
    target.recycler_ = null;
    target.swipeRefreshLayout = null;
    target.txt_view_select_date = null;
    target.txtView_no_data = null;
  }
}
