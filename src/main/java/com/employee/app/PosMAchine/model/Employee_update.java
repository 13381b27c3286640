/*
 * Request body for updateEmployee in ApiInterface: an appointment, a parlor and per-service
 * employee lists, with setters only.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class Employee_update {

    private String appointmentId;
    private String parlorId;

    private ArrayList<Service_emp> services;

    public void setAppointmentID(String appointmentId){
        this.appointmentId = appointmentId;
    }
    public void setParlorID(String parlorId){
        this.parlorId = parlorId;
    }
    public  void setServices(ArrayList<Service_emp> services){
        this.services = services;
    }
}
