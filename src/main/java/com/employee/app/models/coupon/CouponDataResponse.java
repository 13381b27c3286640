/*
 * Reply of getCoupons: the parlor's personal coupons grouped by discount.
 */
package com.employee.app.models.coupon;

import java.util.List;

public class CouponDataResponse {
    private boolean success;
    private List<CouponData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<CouponData> getData() {
        return data;
    }
}
