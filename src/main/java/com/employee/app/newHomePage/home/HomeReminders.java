/*
 * One reminder on the home-service dashboard: type (PRODUCTS, MISSED_APPOINTMENTS, LEADS,
 * PENDING_APPOINTMENTS), title, description and action label.
 */
package com.employee.app.newHomePage.home;

public class HomeReminders {
    private String type;
    private String title;
    private String description;
    private String action;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAction() {
        return action;
    }
}
