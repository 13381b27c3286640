/*
 * Holds a success flag and a list of Datum entries, each made of public string fields.
 */
package com.employee.app.models;

import java.util.List;

public class NotificationResponse {

    public boolean success;

    public List<Datum> data;

    /**
     * Datum is a non-static inner class, so creating one with new needs an enclosing
     * NotificationResponse instance.
     */
    public class Datum {

        public String time;

        public String notificationId;

        public String action;

        public String actionId;

        public String title;

        public String message;

        public String parlorId;
    }

}
