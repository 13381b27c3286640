/*
 * The customer of an appointment in the job history.
 */
package com.employee.app.models.job_history;

public class Client {
    private String name;

    public String getName() {
        return name;
    }
}
