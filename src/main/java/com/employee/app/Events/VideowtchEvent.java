/*
 * Carries a chapter id and a seek position, both as strings, so any conversion of the seconds to a
 * number falls on the code that reads them.
 */
package com.employee.app.Events;

public class VideowtchEvent {

  String seekInSeconds,chapterId;

  public String getChapterId() {
    return chapterId;
  }

  public void setChapterId(String chapterId) {
    this.chapterId = chapterId;
  }

  public String getSeekInSeconds() {
    return seekInSeconds;
  }

  public void setSeekInSeconds(String seekInSeconds) {
    this.seekInSeconds = seekInSeconds;
  }
}
