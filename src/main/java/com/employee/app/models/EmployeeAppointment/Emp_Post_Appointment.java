/*
 * Pairs an eId string with an int page number, each exposed through a getter and setter.
 */
package com.employee.app.models.EmployeeAppointment;

public class Emp_Post_Appointment {
   /**
    * Neither field has an access modifier, so code in this package can read or write them
    * directly, bypassing the accessors.
    */
   String eId;
   /**
    * As a primitive int, page starts at 0 when never set, so an unset page cannot be told apart
    * from an explicit 0.
    */
   int page;

    public String geteId() {
        return eId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
