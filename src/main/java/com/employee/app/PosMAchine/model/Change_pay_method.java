/*
 * Request body for changePay in ApiInterface, naming an appointment and the list of payment
 * methods to apply to it.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class Change_pay_method {

    private String appointmentId;
    ArrayList<Paymethod> paymentMethod;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * Accessor pair for the paymentMethod field.
     */
    public ArrayList<Paymethod> getPayMethods() {
        return paymentMethod;
    }

    public void setPayMethods(ArrayList<Paymethod> payMethods) {
        this.paymentMethod = payMethods;
    }
}
