/*
 * Adds one Vital_data payload to what SuccessModel holds, and data stays null until setData is
 * called.
 */
package com.employee.app.models.Vital;

import com.employee.app.models.SuccessModel;

public class Vital_Response extends SuccessModel{
    private Vital_data data;

    public Vital_data getData() {
        return data;
    }

    public void setData(Vital_data data) {
        this.data = data;
    }
}
