/*
 * Binds RegisterSalon's form views to its fields and later clears them. Either constructor looks
 * up each view by id inside a root view and stores it directly in the activity's package-visible
 * fields, so the activity can read them only after construction. unbind nulls every reference once
 * and drops the link to the activity.
 */
package com.employee.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterSalon_ViewBinding implements Unbinder {
  private RegisterSalon target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup below fails.
   */
  public RegisterSalon_ViewBinding(RegisterSalon target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSalon_ViewBinding(RegisterSalon target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view is not of the given class. A layout edit that drops or retypes
    // one of these views therefore fails at bind time rather than later.
    target.txt_live_date = Utils.findRequiredViewAsType(source, R.id.txt_live_date, "field 'txt_live_date'", TextView.class);
    target.txt_salect_salon_pics = Utils.findRequiredViewAsType(source, R.id.txt_salect_salon_pics, "field 'txt_salect_salon_pics'", TextView.class);
    target.edt_salon_name = Utils.findRequiredViewAsType(source, R.id.edt_salon_name, "field 'edt_salon_name'", EditText.class);
    target.edt_landline = Utils.findRequiredViewAsType(source, R.id.edt_landline, "field 'edt_landline'", EditText.class);
    target.edt_address1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edt_address1'", EditText.class);
    target.edt_address2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edt_address2'", EditText.class);
    target.rad_yes = Utils.findRequiredViewAsType(source, R.id.rad_yes, "field 'rad_yes'", RadioButton.class);
    target.rad_no = Utils.findRequiredViewAsType(source, R.id.rad_no, "field 'rad_no'", RadioButton.class);
    target.edt_fname = Utils.findRequiredViewAsType(source, R.id.edt_fname, "field 'edt_fname'", EditText.class);
    target.edt_pan_no = Utils.findRequiredViewAsType(source, R.id.edt_pan_no, "field 'edt_pan_no'", EditText.class);
    target.edt_gst_no = Utils.findRequiredViewAsType(source, R.id.edt_gst_no, "field 'edt_gst_no'", EditText.class);
    target.edt_ifsc_code = Utils.findRequiredViewAsType(source, R.id.edt_ifsc_code, "field 'edt_ifsc_code'", EditText.class);
    target.edt_account_no = Utils.findRequiredViewAsType(source, R.id.edt_account_no, "field 'edt_account_no'", EditText.class);
    target.edt_lname = Utils.findRequiredViewAsType(source, R.id.edt_lname, "field 'edt_lname'", EditText.class);
    target.edt_numebr_mo = Utils.findRequiredViewAsType(source, R.id.edt_numebr_mo, "field 'edt_numebr_mo'", EditText.class);
    target.edt_email_ = Utils.findRequiredViewAsType(source, R.id.edt_email_, "field 'edt_email_'", EditText.class);
    target.r_group = Utils.findRequiredViewAsType(source, R.id.r_group, "field 'r_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RegisterSalon target = this.target;
    // A second unbind call is rejected rather than ignored, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout while the activity object
    // lives on. The activity must not touch these fields after this point.
    target.txt_live_date = null;
    target.txt_salect_salon_pics = null;
    target.edt_salon_name = null;
    target.edt_landline = null;
    target.edt_address1 = null;
    target.edt_address2 = null;
    target.rad_yes = null;
    target.rad_no = null;
    target.edt_fname = null;
    target.edt_pan_no = null;
    target.edt_gst_no = null;
    target.edt_ifsc_code = null;
    target.edt_account_no = null;
    target.edt_lname = null;
    target.edt_numebr_mo = null;
    target.edt_email_ = null;
    target.r_group = null;
  }
}
