/*
 * Holds a list of GalleryModel items under the name path, which stays null until setPath is
 * called.
 */
package com.employee.app.Events;

import com.employee.app.models.GalleryModel;

import java.util.List;

public class GalleryEvent {
  private List<GalleryModel> path;

  public List<GalleryModel> getPath() {
    return path;
  }

  public void setPath(List<GalleryModel> path) {
    this.path = path;
  }
}
