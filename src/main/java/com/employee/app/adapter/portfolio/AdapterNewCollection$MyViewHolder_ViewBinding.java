/*
 * Binds the four views of an AdapterNewCollection row holder by resource id when it is
 * constructed, and clears them again on unbind. unbind works only once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.employee.app.adapter.portfolio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterNewCollection$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterNewCollection.MyViewHolder target;

  public AdapterNewCollection$MyViewHolder_ViewBinding(AdapterNewCollection.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.txtCollectionName = Utils.findRequiredViewAsType(source, R.id.txt_collection_name, "field 'txtCollectionName'", TextView.class);
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txt_project_name, "field 'txtProjectName'", TextView.class);
    target.txtViewFollow = Utils.findRequiredViewAsType(source, R.id.txt_view_follow, "field 'txtViewFollow'", TextView.class);
    target.recycler_ = Utils.findRequiredViewAsType(source, R.id.recycler_, "field 'recycler_'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterNewCollection.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCollectionName = null;
    target.txtProjectName = null;
    target.txtViewFollow = null;
    target.recycler_ = null;
  }
}
