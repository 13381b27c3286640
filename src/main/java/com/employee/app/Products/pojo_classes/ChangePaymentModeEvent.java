/*
 * Carries a checksum, an encdata string, an integer payOption and a map of string parameters as
 * one mutable object, with a plain getter and setter for each.
 */
package com.employee.app.Products.pojo_classes;

import java.util.HashMap;

public class ChangePaymentModeEvent {
    private String checksum;
    private String encdata;
    private int payOption;

    /**
     * Starts as an empty map, so getParamMap returns a non-null map unless setParamMap was given
     * null.
     */
    private HashMap<String ,String> paramMap=new HashMap<>();

    public HashMap<String, String> getParamMap() {
        return paramMap;
    }

    public void setParamMap(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public int getPayOption() {
        return payOption;
    }

    public void setPayOption(int payOption) {
        this.payOption = payOption;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getEncdata() {
        return encdata;
    }

    public void setEncdata(String encdata) {
        this.encdata = encdata;
    }
}
