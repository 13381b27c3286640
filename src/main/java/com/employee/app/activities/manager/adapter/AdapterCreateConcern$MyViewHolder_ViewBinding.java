/*
 * Binds the views of one concern-group row to the holder's fields and clears them again. The
 * constructor looks up each view by id under the given root and stores it in the matching field.
 * unbind drops the holder and nulls every field, and it can run only once for each binding.
 */
package com.employee.app.activities.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterCreateConcern$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterCreateConcern.MyViewHolder target;

  /**
   * A lookup fails with an error naming the field when the id is missing under source or the view
   * there is not of the given type.
   */
  public AdapterCreateConcern$MyViewHolder_ViewBinding(AdapterCreateConcern.MyViewHolder target,
      View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.txtConcerName = Utils.findRequiredViewAsType(source, R.id.txtView_concern_name, "field 'txtConcerName'", TextView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.txtLavelConcern = Utils.findRequiredViewAsType(source, R.id.txt_level_concern, "field 'txtLavelConcern'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCreateConcern.MyViewHolder target = this.target;
    // A second call throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.txtConcerName = null;
    target.img_arrow = null;
    target.txtLavelConcern = null;
    target.ll_container = null;
  }
}
