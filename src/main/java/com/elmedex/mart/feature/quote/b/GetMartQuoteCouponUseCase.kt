package com.elmedex.mart.feature.quote.b

import android.content.Context
import com.elmedex.linemanshared.data.DataResult

/** The coupon code kept for the next mart quote ("" when none). */
class GetMartQuoteCouponUseCase(private val context: Context) {
    operator fun invoke(params: Unit): DataResult<String> =
        DataResult.Success(context.getSharedPreferences(SaveMartCouponCacheUseCase.PREFS, Context.MODE_PRIVATE)
            .getString(SaveMartCouponCacheUseCase.KEY_COUPON, null).orEmpty())
}
