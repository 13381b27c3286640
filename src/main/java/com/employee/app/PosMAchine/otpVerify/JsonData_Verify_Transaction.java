/*
 * Serializable wrapper holding a single string in its JsonData field, stored and returned
 * unchanged with no parsing or checks.
 */
package com.employee.app.PosMAchine.otpVerify;

import java.io.Serializable;

public class JsonData_Verify_Transaction implements Serializable {
    private String JsonData;

    public String getJsonData() {
        return JsonData;
    }

    public void setJsonData(String jsonData) {
        JsonData = jsonData;
    }
}
