/*
 * Wraps one time string in a public field that the constructor fills.
 */
package com.employee.app.Events;

public class RescheduleEvent {
  public String time;

  public RescheduleEvent(String time) {
    this.time = time;
  }
}
