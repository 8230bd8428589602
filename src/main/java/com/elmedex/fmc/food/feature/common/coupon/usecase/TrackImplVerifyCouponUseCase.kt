package com.elmedex.fmc.food.feature.common.coupon.usecase

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase

/** Tracks a coupon code that was verified and saved, with the screen it came from. */
class TrackImplVerifyCouponUseCase(private val trackingUseCase: TrackingUseCase<TrackEvent>) {

    class TrackImplVerifyCouponParams(val screen: TSScreen, val couponCode: String)

    suspend operator fun invoke(params: TrackImplVerifyCouponParams) {
        trackingUseCase(
            TrackEvent(
                TrackingValue.EventType("impl_verify_coupon_success"), TsEventSender.TS_SERVICES,
                mapOf(
                    TrackingKey("screen") to TrackingValue.Custom(params.screen.default),
                    TrackingKey("coupon_code") to TrackingValue.Custom(params.couponCode),
                ),
                emptyMap(), false,
            )
        )
    }
}
