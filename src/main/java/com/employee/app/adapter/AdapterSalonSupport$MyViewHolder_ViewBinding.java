/*
 * Looks up the card, concern name, count, category, priority and date views of a support-thread
 * row, assigns them to AdapterSalonSupport.MyViewHolder, and nulls them on unbind. This runs
 * inside the holder constructor before it reads the default text and colours, so those reads
 * depend on these fields being set first.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class AdapterSalonSupport$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterSalonSupport.MyViewHolder target;

  public AdapterSalonSupport$MyViewHolder_ViewBinding(AdapterSalonSupport.MyViewHolder target,
      View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    // Field names differ from the layout ids: txtConcerName comes from txtView_concern_name,
    // txtLavelConcern from txt_level_concern and txtCount from txt_count.
    target.txtConcerName = Utils.findRequiredViewAsType(source, R.id.txtView_concern_name, "field 'txtConcerName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txtLavelConcern = Utils.findRequiredViewAsType(source, R.id.txt_level_concern, "field 'txtLavelConcern'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSalonSupport.MyViewHolder target = this.target;
    // Throws if unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.txtConcerName = null;
    target.txtCount = null;
    target.txt_category = null;
    target.txtLavelConcern = null;
    target.txt_date = null;
  }
}
