/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.employee.app.Events.billing;

public class VerifyOtpEvent {

  public VerifyOtpEvent() {
  }
}
