package com.elmedex.mart.feature.quote.b

import android.content.Context

/** Keeps a checked coupon code for the next mart quote. */
class SaveMartCouponCacheUseCase(private val context: Context) {

    data class Param(val couponCode: String)

    operator fun invoke(param: Param) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_COUPON, param.couponCode).apply()
    }

    companion object {
        const val PREFS = "mart_quote"
        const val KEY_COUPON = "coupon_code"
    }
}
