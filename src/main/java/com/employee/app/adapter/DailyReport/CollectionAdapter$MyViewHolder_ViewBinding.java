/*
 * Connects a CollectionAdapter.MyViewHolder to its two TextViews. The constructor finds each view
 * by id and stores it in the holder, and unbind clears the stored views so the holder no longer
 * refers to them. unbind may be called only once per binding.
 */
package com.employee.app.adapter.DailyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class CollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.MyViewHolder target;

  @UiThread
  public CollectionAdapter$MyViewHolder_ViewBinding(CollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the row or is not a TextView, this throws with the quoted field
    // name in its message.
    target.txtViewCommudity = Utils.findRequiredViewAsType(source, R.id.txtView_commudity, "field 'txtViewCommudity'", TextView.class);
    target.txtViewAmount = Utils.findRequiredViewAsType(source, R.id.txtView_amount, "field 'txtViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so a second call sees null and throws.
    this.target = null;

    target.txtViewCommudity = null;
    target.txtViewAmount = null;
  }
}
