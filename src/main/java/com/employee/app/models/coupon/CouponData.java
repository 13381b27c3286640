/*
 * One coupon group: name is the discount percent, coupons the codes of that discount.
 */
package com.employee.app.models.coupon;

import java.util.List;

public class CouponData {
    private String name;
    private List<CouponCodeResponseData> coupons;

    public String getName() {
        return name;
    }

    public List<CouponCodeResponseData> getCoupons() {
        return coupons;
    }
}
