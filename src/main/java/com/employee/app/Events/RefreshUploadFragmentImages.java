/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.employee.app.Events;

public class RefreshUploadFragmentImages {

  public RefreshUploadFragmentImages() {
  }
}
