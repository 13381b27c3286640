/*
 * Carries a list of EmployeeObj entries together with a package flag and two indexes; the
 * constructor sets all four, and getters and setters read or replace them.
 */
package com.employee.app.Events;

import com.employee.app.billingUserCart.EmployeeObj;

import java.util.List;

public class EmployeesEvent {
  private boolean isPackage;
  private int package_sIndex,serviceIndex;
  private List<EmployeeObj> list;

  /**
   * Stores the list reference as given, so later changes to the caller's list show here; neither
   * index is checked against the list size.
   */
  public EmployeesEvent(boolean isPackage,List<EmployeeObj> list,int package_sIndex,int serviceIndex) {
    this.list=list;
    this.isPackage=isPackage;
    this.package_sIndex=package_sIndex;
    this.serviceIndex=serviceIndex;
  }

  public int getServiceIndex() {
    return serviceIndex;
  }

  public void setServiceIndex(int serviceIndex) {
    this.serviceIndex = serviceIndex;
  }

  public int getPackage_sIndex() {
    return package_sIndex;
  }

  public void setPackage_sIndex(int package_sIndex) {
    this.package_sIndex = package_sIndex;
  }

  public boolean isPackage() {
    return isPackage;
  }

  public void setPackage(boolean aPackage) {
    isPackage = aPackage;
  }

  public List<EmployeeObj> getList() {
    return list;
  }

  public void setList(List<EmployeeObj> list) {
    this.list = list;
  }
}
