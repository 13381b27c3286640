/*
 * Adds one ProfitLoss_data payload to SuccessModel; data stays null until setData is called.
 */
package com.employee.app.models.ProfitLoss;

import com.employee.app.models.SuccessModel;

public class Profit_loss_response extends SuccessModel {
    private ProfitLoss_data data;

    public ProfitLoss_data getData() {
        return data;
    }

    public void setData(ProfitLoss_data data) {
        this.data = data;
    }
}
