/*
 * Plain reply of the POS billing endpoints; data holds the server's message.
 */
package com.employee.app.PosMAchine.model;

public class DefaulResponse {
    private String data;

    public String getData() {
        return data;
    }
}
