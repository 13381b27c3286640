/*
 * Body asking for appointments: by salon (pId), employee (eId), date or date range, type,
 * history status, or month and year. Only what is set is sent.
 */
package com.employee.app.models.Appointment;

public class Appointment_Post {

    private String pId;
    private String eId;
    private String date;
    private String startDate;
    private String endDate;
    private Integer type;
    private String status;
    private Integer month;
    private Integer year;

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
