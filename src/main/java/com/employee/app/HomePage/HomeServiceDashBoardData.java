/*
 * Holds values for a home dashboard screen, grouped as headline text, two display boxes,
 * appointment counts with their captions, rating and score figures, and the reminder and
 * today's-appointment lists. Every member is a private field with a plain getter and setter, so
 * nothing here computes, checks or links values. Keeping a count consistent with its caption rests
 * with whoever fills the object.
 */
package com.employee.app.HomePage;

import com.employee.app.newHomePage.home.AppointmentToday;
import com.employee.app.newHomePage.home.HomeReminders;

import java.util.ArrayList;

public class HomeServiceDashBoardData {
  private String message;

  /**
   * Defaults to 0.0 when never set, so zero cannot be told apart from a missing balance.
   */
  private double walletBalance;

  public double getWalletBalance() {
    return walletBalance;
  }

  public void setWalletBalance(double walletBalance) {
    this.walletBalance = walletBalance;
  }

  /**
   * Each box keeps its number as a string next to its heading and text, so the number is shown as
   * given, with no numeric parsing here.
   */
  private String box1Heading;

  private String box1Text;

  private String box2Heading;

  private String box2Text;

  private String box1Number;

  private String box2Number;

  private String title;

  /**
   * Read through isLocked and written through setLocked; false unless set.
   */
  private boolean isLocked;

  private String lateAppointmentText;

  private String repeatAppointmentText;

  /**
   * ratingText is a separate caption; rating below is the numeric value, 0.0 when unset.
   */
  private String ratingText;

  private double rating;

  /**
   * The three totals are ints that default to 0 and are not tied to each other, so a late count
   * above the total is not rejected.
   */
  private int totalAppointment;

  private int totalLateAppointment;

  private int totalRepeatAppointment;

  /**
   * Both lists stay null until their setters run, so readers must check for null before iterating.
   */
  private ArrayList<HomeReminders> reminders;

  private ArrayList<AppointmentToday> todayAppointments;

  /**
   * allotmentScore is a double, while the two scores below are strings kept as received and never
   * combined with it.
   */
  private double allotmentScore;
  private String avgPunctualScore;
  private String avgReview;

  /**
   * Plain ints with no range check; values outside 0 to 100 are stored as given.
   */
  private int percent1;
  private int percent2;

  public int getPercent1() {
    return percent1;
  }

  public void setPercent1(int percent1) {
    this.percent1 = percent1;
  }

  public int getPercent2() {
    return percent2;
  }

  public double getAllotmentScore() {
    return allotmentScore;
  }

  public void setAllotmentScore(double allotmentScore) {
    this.allotmentScore = allotmentScore;
  }

  public void setPercent2(int percent2) {
    this.percent2 = percent2;
  }

  public ArrayList<AppointmentToday> getTodayAppointments() {
    return todayAppointments;
  }

  public void setTodayAppointments(ArrayList<AppointmentToday> todayAppointments) {
    this.todayAppointments = todayAppointments;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this object's reminders.
   */
  public ArrayList<HomeReminders> getReminders() {
    return reminders;
  }

  public String getAvgReview() {
    return avgReview;
  }

  public void setAvgReview(String avgReview) {
    this.avgReview = avgReview;
  }

  public String getAvgPunctualScore() {
    return avgPunctualScore;
  }

  public void setAvgPunctualScore(String avgPunctualScore) {
    this.avgPunctualScore = avgPunctualScore;
  }

  public void setReminders(ArrayList<HomeReminders> reminders) {
    this.reminders = reminders;
  }

  public String getBox1Heading() {
    return box1Heading;
  }

  public void setBox1Heading(String box1Heading) {
    this.box1Heading = box1Heading;
  }

  public String getBox1Number() {
    return box1Number;
  }

  public void setBox1Number(String box1Number) {
    this.box1Number = box1Number;
  }

  public String getBox1Text() {
    return box1Text;
  }

  public void setBox1Text(String box1Text) {
    this.box1Text = box1Text;
  }

  public String getBox2Heading() {
    return box2Heading;
  }

  public void setBox2Heading(String box2Heading) {
    this.box2Heading = box2Heading;
  }

  public String getBox2Number() {
    return box2Number;
  }

  public void setBox2Number(String box2Number) {
    this.box2Number = box2Number;
  }

  public String getBox2Text() {
    return box2Text;
  }

  public void setBox2Text(String box2Text) {
    this.box2Text = box2Text;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public boolean isLocked() {
    return isLocked;
  }

  public void setLocked(boolean locked) {
    isLocked = locked;
  }

  public String getLateAppointmentText() {
    return lateAppointmentText;
  }

  public void setLateAppointmentText(String lateAppointmentText) {
    this.lateAppointmentText = lateAppointmentText;
  }

  public String getRatingText() {
    return ratingText;
  }

  public void setRatingText(String ratingText) {
    this.ratingText = ratingText;
  }

  public String getRepeatAppointmentText() {
    return repeatAppointmentText;
  }

  public void setRepeatAppointmentText(String repeatAppointmentText) {
    this.repeatAppointmentText = repeatAppointmentText;
  }

  public double getRating() {
    return rating;
  }

  public void setRating(double rating) {
    this.rating = rating;
  }

  public int getTotalAppointment() {
    return totalAppointment;
  }

  public void setTotalAppointment(int totalAppointment) {
    this.totalAppointment = totalAppointment;
  }

  public int getTotalLateAppointment() {
    return totalLateAppointment;
  }

  public void setTotalLateAppointment(int totalLateAppointment) {
    this.totalLateAppointment = totalLateAppointment;
  }

  public int getTotalRepeatAppointment() {
    return totalRepeatAppointment;
  }

  public void setTotalRepeatAppointment(int totalRepeatAppointment) {
    this.totalRepeatAppointment = totalRepeatAppointment;
  }
}
