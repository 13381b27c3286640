/*
 * Holds the home-service call status and free-threading usage of a job as Gson maps it from JSON.
 * Each field is bound to the JSON key in its @SerializedName, and @Expose keeps it in play when
 * the Gson instance handles only exposed fields. The class is a plain bean with no logic: values
 * arrive through deserialization or the setters and leave through the getters. Serializable lets a
 * whole instance be passed where Java serialization is used.
 */
package com.employee.app.models.job_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeServiceObj implements Serializable {
    @SerializedName("calledCustomer")
    @Expose
    private boolean calledCustomer;
    @SerializedName("freeThreadingUsedHistory")
    @Expose
    private List<Object> freeThreadingUsedHistory = null;
    @SerializedName("customerNotPickedCall")
    @Expose
    private boolean customerNotPickedCall;
    @SerializedName("partnerNotPickedCall")
    @Expose
    private boolean partnerNotPickedCall;
    @SerializedName("notMyAppointmentMailSent")
    @Expose
    private boolean notMyAppointmentMailSent;
    @SerializedName("freeThreadingUsedTimes")
    @Expose
    private int freeThreadingUsedTimes;
    @SerializedName("freeThreadingUrl")
    @Expose
    private String freeThreadingUrl;

    public boolean isCalledCustomer() {
        return calledCustomer;
    }

    public void setCalledCustomer(boolean calledCustomer) {
        this.calledCustomer = calledCustomer;
    }

    public boolean isCustomerNotPickedCall() {
        return customerNotPickedCall;
    }

    public void setCustomerNotPickedCall(boolean customerNotPickedCall) {
        this.customerNotPickedCall = customerNotPickedCall;
    }

    public boolean isPartnerNotPickedCall() {
        return partnerNotPickedCall;
    }

    public void setPartnerNotPickedCall(boolean partnerNotPickedCall) {
        this.partnerNotPickedCall = partnerNotPickedCall;
    }

    public boolean isNotMyAppointmentMailSent() {
        return notMyAppointmentMailSent;
    }

    public void setNotMyAppointmentMailSent(boolean notMyAppointmentMailSent) {
        this.notMyAppointmentMailSent = notMyAppointmentMailSent;
    }

    public int getFreeThreadingUsedTimes() {
        return freeThreadingUsedTimes;
    }

    public void setFreeThreadingUsedTimes(int freeThreadingUsedTimes) {
        this.freeThreadingUsedTimes = freeThreadingUsedTimes;
    }

    public List<Object> getFreeThreadingUsedHistory() {
        return freeThreadingUsedHistory;
    }

    public void setFreeThreadingUsedHistory(List<Object> freeThreadingUsedHistory) {
        this.freeThreadingUsedHistory = freeThreadingUsedHistory;
    }

    public String getFreeThreadingUrl() {
        return freeThreadingUrl;
    }

    public void setFreeThreadingUrl(String freeThreadingUrl) {
        this.freeThreadingUrl = freeThreadingUrl;
    }
}
