package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.mapper

import android.content.Context
import com.elmedex.fmc.food.feature.common.coupon.data.CouponSource
import com.elmedex.linemanshared.feature.coupon.dialog.model.CouponDetailUiModel

/** The held food coupon as its detail dialog shows it; its restaurants are food's home. */
class FoodCouponMapper(val context: Context) {
    val dateFormatter = DateFormatter()

    fun map(coupon: CouponSource, actionType: CouponDetailUiModel.ActionType) =
        CouponDetailUiModel(coupon.couponCode, coupon.couponStatus, FOOD_HOME_LINK, actionType)

    companion object {
        const val FOOD_HOME_LINK = "lineman://app/food"
    }

    /** A coupon's end date as the user reads it ("31 Dec 2026"); no or an unreadable date gives "". */
    class DateFormatter {
        fun formatDate(isoDate: String?): String = runCatching {
            java.time.OffsetDateTime.parse(isoDate).format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))
        }.getOrDefault("")
    }
}
