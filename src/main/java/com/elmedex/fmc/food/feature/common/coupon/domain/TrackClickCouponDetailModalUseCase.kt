/*
 * Sends one click_coupon_detail_modal event per call through the injected TrackingUseCase, with
 * TS_SERVICES as sender and the clicked target's ts value and the coupon code as custom values.
 */
package com.elmedex.fmc.food.feature.common.coupon.domain

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase

/** Tracks a button of the coupon detail dialog: what was clicked, for which coupon, and the link it opened. */
class TrackClickCouponDetailModalUseCase(private val trackingUseCase: TrackingUseCase<TrackEvent>) {

    /**
     * deepLink defaults to null, and a null link leaves the deeplink key out of the event instead
     * of sending it empty.
     */
    class Params(val target: TSClickTarget, val couponCode: String, val deepLink: String? = null)

    suspend operator fun invoke(params: Params) {
        /**
         * listOfNotNull drops the absent deeplink pair before toMap; the second map is empty and
         * the last argument is false.
         */
        trackingUseCase(
            TrackEvent(
                TrackingValue.EventType("click_coupon_detail_modal"), TsEventSender.TS_SERVICES,
                listOfNotNull(
                    TrackingKey("click_target") to TrackingValue.Custom(params.target.ts),
                    TrackingKey("coupon_code") to TrackingValue.Custom(params.couponCode),
                    params.deepLink?.let { TrackingKey("deeplink") to TrackingValue.Custom(it) },
                ).toMap(),
                emptyMap(), false,
            )
        )
    }
}
