/*
 * Response of getLastmonth_Subscriber_ForApp: a success flag and the subscriber figures.
 */
package com.employee.app.models.SalonPerformance;

public class SubscriberLastMonthResponse {
    private boolean success;
    private SubscriberLastMonthResponseData data;

    public boolean isSuccess() {
        return success;
    }

    public SubscriberLastMonthResponseData getData() {
        return data;
    }
}
