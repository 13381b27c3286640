/*
 * Maps the JSON keys name, amount and pointleft onto private fields that Gson sets by reflection,
 * and any key that is absent leaves its field null.
 */
package com.employee.app.models.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerMemberShip {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("pointleft")
    @Expose
    private Integer pointleft;
}
