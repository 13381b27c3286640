/*
 * Adds a CustomerDetailsData payload to StatusModel, which Gson reads from the JSON key data, and
 * @Expose keeps it when only exposed fields are serialized.
 */
package com.employee.app.models.customer;

import com.employee.app.models.StatusModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDetailsResponse extends StatusModel {

    @SerializedName("data")
    @Expose
    private CustomerDetailsData data;

    public CustomerDetailsData getData() {
        return data;
    }

    public void setData(CustomerDetailsData data) {
        this.data = data;
    }



}
