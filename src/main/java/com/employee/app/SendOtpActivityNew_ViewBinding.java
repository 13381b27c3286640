/*
 * Fills SendOtpActivityNew's four annotated view fields by looking up their ids in a source view,
 * and unbind clears them again.
 */
package com.employee.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendOtpActivityNew_ViewBinding implements Unbinder {
  private SendOtpActivityNew target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set.
   */
  public SendOtpActivityNew_ViewBinding(SendOtpActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field when the id is missing or has
   * the wrong type.
   */
  public SendOtpActivityNew_ViewBinding(SendOtpActivityNew target, View source) {
    this.target = target;

    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.eTxtPhone, "field 'editTextPhoneNumber'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.editTextLoginOtp = Utils.findRequiredViewAsType(source, R.id.eTxtLoginOtp, "field 'editTextLoginOtp'", EditText.class);
    target.loading_send_otp = Utils.findRequiredView(source, R.id.loading_send_otp, "field 'loading_send_otp'");
  }

  @Override
  public void unbind() {
    SendOtpActivityNew target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.btnLogin = null;
    target.editTextLoginOtp = null;
    target.loading_send_otp = null;
  }
}
