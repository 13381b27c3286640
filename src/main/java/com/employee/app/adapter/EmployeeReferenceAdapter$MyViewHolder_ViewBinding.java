/*
 * Binds the five views of an EmployeeReferenceAdapter contact row to the holder: name, number,
 * photo, selection checkbox and the layout around it. It sets them back to null on unbind. Each
 * lookup casts to the stated widget type and throws if the inflated row has no view with that id.
 */
package com.employee.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

public class EmployeeReferenceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeReferenceAdapter.MyViewHolder target;

  public EmployeeReferenceAdapter$MyViewHolder_ViewBinding(EmployeeReferenceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtViewName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'txtViewName'", TextView.class);
    target.txtViewCustomerNumer = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'txtViewCustomerNumer'", TextView.class);
    target.imgUserPro = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'imgUserPro'", ImageView.class);
    // The holder names differ from the ids: checkBox comes from checkBox_selected and imgUserPro
    // from img_user_profile.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox_selected, "field 'checkBox'", CheckBox.class);
    target.linear_Select = Utils.findRequiredViewAsType(source, R.id.linear_Select, "field 'linear_Select'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeReferenceAdapter.MyViewHolder target = this.target;
    // The first call sets target to null before clearing the fields, so calling unbind twice
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewName = null;
    target.txtViewCustomerNumer = null;
    target.imgUserPro = null;
    target.checkBox = null;
    target.linear_Select = null;
  }
}
