/*
 * Holds one url string, null until setUrl assigns it.
 */
package com.employee.app.Events;

public class ImageEvent {
  String url;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
