/*
 * Carries one name fixed at construction, with no setter to change it.
 */
package com.employee.app.Events.billing;

public class AddCartEvent {

  private String name;

  public String getName() {
    return name;
  }

  public AddCartEvent(String name) {
    this.name = name;
  }
}
