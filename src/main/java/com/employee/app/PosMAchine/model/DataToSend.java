/*
 * Wraps a list of cart entries in one object; the list is null until set.
 */
package com.employee.app.PosMAchine.model;

import java.util.ArrayList;

public class DataToSend {
    ArrayList<CartServiceListData> listData;

    public ArrayList<CartServiceListData> getListData() {
        return listData;
    }

    public void setListData(ArrayList<CartServiceListData> listData) {
        this.listData = listData;
    }
}
