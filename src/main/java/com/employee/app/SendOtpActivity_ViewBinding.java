/*
 * Fills SendOtpActivity's four annotated view fields by looking up their ids in a source view, and
 * unbind clears them again.
 */
package com.employee.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendOtpActivity_ViewBinding implements Unbinder {
  private SendOtpActivity target;

  /**
   * Searches the decor view, so this works only after the activity has called setContentView.
   */
  public SendOtpActivity_ViewBinding(SendOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the required lookup throw an exception naming
   * the field.
   */
  public SendOtpActivity_ViewBinding(SendOtpActivity target, View source) {
    this.target = target;

    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.eTxtPhone, "field 'editTextPhoneNumber'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.editTextLoginOtp = Utils.findRequiredViewAsType(source, R.id.eTxtLoginOtp, "field 'editTextLoginOtp'", EditText.class);
    target.loading_send_otp = Utils.findRequiredView(source, R.id.loading_send_otp, "field 'loading_send_otp'");
  }

  @Override
  public void unbind() {
    SendOtpActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.btnLogin = null;
    target.editTextLoginOtp = null;
    target.loading_send_otp = null;
  }
}
