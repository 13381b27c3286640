/*
 * Body that changes how a salon appointment is paid: one entry per way used (name "cash" value 1,
 * or "card" value 2) with the amount paid that way, for the appointment of that id.
 */
package com.employee.app.models.billing.Appointment;

import java.util.List;

public class ChangePaymentPost {

    private String appointmentId;
    private List<Data> paymentMethod;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setPaymentMethod(List<Data> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public class Data {

        private String name;
        private int value;
        private String amount;

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
