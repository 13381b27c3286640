/*
 * Holds a map of string keys to string values; the setter keeps the given map itself, not a copy.
 */
package com.employee.app.Events;

import java.util.HashMap;

public class SelectedTagsEvent {

  private HashMap<String,String> selectedTags;

  public HashMap<String, String> getSelectedTags() {
    return selectedTags;
  }

  public void setSelectedTags(HashMap<String, String> selectedTags) {
    this.selectedTags = selectedTags;
  }
}
