package com.elmedex.taxi.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import transportationcoupon.CouponApplyResultStatus

/**
 * The coupon code a taxi link brought (see TxSchemeActivity), kept for the taxi request until it
 * is used or dropped.
 */
class CouponManager {
    @Volatile
    private var couponCode: String? = null

    fun setCouponCode(code: String?) {
        couponCode = code?.trim()?.takeIf { it.isNotEmpty() }
    }

    fun getCouponCode(): String? = couponCode

    private val applyResultStatus = MutableLiveData<CouponApplyResultStatus?>()

    /** How a link's coupon ended, until a screen has shown it (then null). */
    fun getApplyResultStatus(): LiveData<CouponApplyResultStatus?> = applyResultStatus

    fun setApplyResultStatus(status: CouponApplyResultStatus?) = applyResultStatus.postValue(status)

    fun hasCoupon(): Boolean = couponCode != null

    fun clearCoupon() {
        couponCode = null
    }

    /** The coupon was refused only because it is for another payment method, which the user may switch to. */
    fun requiresPaymentChange(response: CouponResponse2): Boolean = !response.paymentMethod.isNullOrEmpty()
}
