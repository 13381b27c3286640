/*
 * Binds BankAccountDetailsActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root and assigns it to the matching field. unbind nulls the
 * target and every field, and a second call throws IllegalStateException.
 */
package com.employee.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BankAccountDetailsActivity_ViewBinding implements Unbinder {
  private BankAccountDetailsActivity target;

  public BankAccountDetailsActivity_ViewBinding(BankAccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankAccountDetailsActivity_ViewBinding(BankAccountDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the field when the id is absent or the view
    // has another type. A layout change therefore fails at bind time instead of leaving a null
    // field.
    target.edt_ifsc_code = Utils.findRequiredViewAsType(source, R.id.edt_ifsc_code, "field 'edt_ifsc_code'", EditText.class);
    target.edt_account_no = Utils.findRequiredViewAsType(source, R.id.edt_account_no, "field 'edt_account_no'", EditText.class);
    target.edt_paytm_number = Utils.findRequiredViewAsType(source, R.id.edt_paytm_number, "field 'edt_paytm_number'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ll_added = Utils.findRequiredViewAsType(source, R.id.ll_added, "field 'll_added'", LinearLayout.class);
    target.txt_added_on = Utils.findRequiredViewAsType(source, R.id.txt_added_on, "field 'txt_added_on'", TextView.class);
    // loading_bank is typed as a plain View, so only its presence is checked, not its class.
    target.loading_bank = Utils.findRequiredView(source, R.id.loading_bank, "field 'loading_bank'");
    target.linear_account = Utils.findRequiredViewAsType(source, R.id.linear_account, "field 'linear_account'", LinearLayout.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.ll_paytm = Utils.findRequiredViewAsType(source, R.id.ll_paytm, "field 'll_paytm'", LinearLayout.class);
    target.ll_account_id = Utils.findRequiredViewAsType(source, R.id.ll_account_id, "field 'll_account_id'", LinearLayout.class);
    target.rad_paytm = Utils.findRequiredViewAsType(source, R.id.rad_paytm, "field 'rad_paytm'", RadioButton.class);
    target.rad_account = Utils.findRequiredViewAsType(source, R.id.rad_account, "field 'rad_account'", RadioButton.class);
    target.edt_razor_payid = Utils.findRequiredViewAsType(source, R.id.edt_razor_payid, "field 'edt_razor_payid'", TextView.class);
    target.txt_warning = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'txt_warning'", TextView.class);
    target.txt_or = Utils.findRequiredViewAsType(source, R.id.txt_or, "field 'txt_or'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccountDetailsActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_ifsc_code = null;
    target.edt_account_no = null;
    target.edt_paytm_number = null;
    target.btn_submit = null;
    target.ll_added = null;
    target.txt_added_on = null;
    target.loading_bank = null;
    target.linear_account = null;
    target.ll_account = null;
    target.ll_paytm = null;
    target.ll_account_id = null;
    target.rad_paytm = null;
    target.rad_account = null;
    target.edt_razor_payid = null;
    target.txt_warning = null;
    target.txt_or = null;
  }
}
