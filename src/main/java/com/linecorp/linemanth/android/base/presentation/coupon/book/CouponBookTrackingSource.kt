package com.linecorp.linemanth.android.base.presentation.coupon.book

import android.os.Parcelable
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import kotlinx.parcelize.Parcelize

/** Where a coupon book was opened from, for its tracking. */
sealed class CouponBookTrackingSource : Parcelable {
    /** The source as the coupon book's tracking reports it. */
    abstract fun toTrackingValue(): TrackingValue

    /** Opened by the deep link [deeplinkEntry] (the screen [deeplinkName] it names). */
    @Parcelize
    data class Deeplink(val deeplinkName: TSScreen?, val deeplinkEntry: String) : CouponBookTrackingSource() {
        override fun toTrackingValue() = TrackingValue.Custom(deeplinkEntry)
    }
}
