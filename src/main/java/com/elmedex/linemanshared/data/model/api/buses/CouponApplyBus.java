/*
 * Event object carrying one coupon code, set by the constructor and read back through
 * getCouponCode.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class CouponApplyBus {
    private String mCouponCode;

    public CouponApplyBus(String couponCode) {
        mCouponCode = couponCode;
    }

    public String getCouponCode() {
        return mCouponCode;
    }
}
