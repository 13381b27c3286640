/*
 * Connects NewProfileActivity's view fields to their layout views. The constructor looks up
 * thirteen ids under a root view and stores each one, cast to its widget type, into the activity.
 * unbind clears those same fields and detaches the activity, so each binding can be unbound only
 * once.
 */
package com.employee.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class NewProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and after that a second unbind
   * call throws.
   */
  private NewProfileActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public NewProfileActivity_ViewBinding(NewProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class raises an error that names
   * the field from the description string.
   */
  public NewProfileActivity_ViewBinding(NewProfileActivity target, View source) {
    this.target = target;

    target.edtxt_name = Utils.findRequiredViewAsType(source, R.id.edtxt_name, "field 'edtxt_name'", TextInputEditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextInputEditText.class);
    target.txt_pannumber = Utils.findRequiredViewAsType(source, R.id.txt_pannumber, "field 'txt_pannumber'", TextInputEditText.class);
    target.txt_adharnumber = Utils.findRequiredViewAsType(source, R.id.txt_adharnumber, "field 'txt_adharnumber'", TextInputEditText.class);
    target.txt_click = Utils.findRequiredViewAsType(source, R.id.txt_click, "field 'txt_click'", TextView.class);
    target.txtx_change = Utils.findRequiredViewAsType(source, R.id.txtx_change, "field 'txtx_change'", TextView.class);
    target.txt_click_aadhar = Utils.findRequiredViewAsType(source, R.id.txt_click_aadhar, "field 'txt_click_aadhar'", TextView.class);
    target.img_temp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'img_temp'", ImageView.class);
    target.img_aadhar = Utils.findRequiredViewAsType(source, R.id.img_aadhar, "field 'img_aadhar'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", TextView.class);
    target.txt_service_category = Utils.findRequiredViewAsType(source, R.id.txt_service_category, "field 'txt_service_category'", TextView.class);
    target.txt_pincodes = Utils.findRequiredViewAsType(source, R.id.txt_pincodes, "field 'txt_pincodes'", TextView.class);
    // The field named spinner is filled from the spinner_off_day id, so renaming either side has
    // to keep this pairing.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_off_day, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target before nulling the fields makes any
    // second unbind call throw instead of clearing again.
    NewProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtxt_name = null;
    target.txt_address = null;
    target.txt_pannumber = null;
    target.txt_adharnumber = null;
    target.txt_click = null;
    target.txtx_change = null;
    target.txt_click_aadhar = null;
    target.img_temp = null;
    target.img_aadhar = null;
    target.btn_update = null;
    target.txt_service_category = null;
    target.txt_pincodes = null;
    target.spinner = null;
  }
}
