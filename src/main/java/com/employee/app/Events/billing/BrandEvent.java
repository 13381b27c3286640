/*
 * Carries one int position fixed at construction, with no setter.
 */
package com.employee.app.Events.billing;

public class BrandEvent {

  private int position;

  public int getPosition() {
    return position;
  }

  public BrandEvent(int position) {
    this.position = position;
  }
}
