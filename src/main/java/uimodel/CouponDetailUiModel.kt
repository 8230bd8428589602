/*
 * Holds the text and state of the coupon detail modal as one Parcelable value, so it can travel in
 * a Bundle or Intent. Both classes use @Parcelize, so their parcel code is generated from the
 * constructor properties.
 */
package uimodel

import android.os.Parcelable
import com.elmedex.linemanshared.feature.coupon.domain.model.CouponDomainModel
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.analytics.TSService
import kotlinx.parcelize.Parcelize

/** What the food coupon detail modal shows: the held coupon, the button its link asked for, and what its clicks report. */
@Parcelize
data class CouponDetailUiModel(
    val action: Action,
    val couponStatus: CouponDomainModel.Status?,
    val couponStatusCode: String?,
    val campaignUrl: String?,
    val title: String,
    val discountText: String,
    val description: String,
    val condition: String,
    val validUntil: String,
    val deeplink: String?,
    val quantity: String?,
    val restaurantButtonText: String,
    val tracking: Tracking,
) : Parcelable {

    /**
     * A model holds a single Action, so each modal is set up for only one of these four.
     */
    enum class Action { REMOVE, APPLY_COUPON, CHANGE_PAYMENT, DISMISS }

    /**
     * This class is nested and parcelable, so every type it holds, TSService and TSScreen
     * included, must be one that Parcelize can write.
     */
    @Parcelize
    data class Tracking(
        val service: TSService,
        val restaurantId: String?,
        val orderId: String?,
        val screen: TSScreen?,
        val audienceId: String?,
        val couponCode: String?,
        val campaignCode: String?,
    ) : Parcelable
}
