/*
 * Pairs a String _id with an Integer sum. The sum is boxed, so it stays null until set, and
 * unboxing it while null throws NullPointerException.
 */
package com.employee.app.models.ProfitLoss;

public class Indirect {
    private String _id;
    private Integer sum;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }
}
