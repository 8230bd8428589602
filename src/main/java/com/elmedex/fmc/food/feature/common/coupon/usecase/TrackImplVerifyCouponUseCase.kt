/*
 * Builds coupon-verification tracking events and sends each one through the injected
 * TrackingUseCase, with TS_SERVICES as sender. There are two invoke overloads. The Params overload
 * takes its event name from tsImplEventName. The TrackImplVerifyCouponParams overload always sends
 * impl_verify_coupon_success. Each call sends exactly one event.
 */
package com.elmedex.fmc.food.feature.common.coupon.usecase

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase

/** Tracks a coupon code that was verified and saved, with the screen it came from. */
class TrackImplVerifyCouponUseCase(private val trackingUseCase: TrackingUseCase<TrackEvent>) {

    /**
     * Input for the second invoke: only the screen's default value and the coupon code go into the
     * event.
     */
    class TrackImplVerifyCouponParams(val screen: TSScreen, val couponCode: String)

    /** A link's coupon check, whichever way it ended, with the path it went to and what the user was told. */
    class Params(
        val source: com.linecorp.linemanth.android.base.data.model.analytics.TSScreen,
        val service: com.linecorp.linemanth.android.base.data.model.analytics.TSService,
        val tsImplEventName: com.linecorp.linemanth.android.base.data.model.analytics.TSImplEventName,
        val couponCode: String,
        val couponResponse: com.elmedex.linemanshared.data.model.api.coupon.CouponResponse?,
        val errorModel: com.elmedex.linemanshared.data.error.BaseErrorModel?,
        val actualPayloadPath: String,
        val deeplink: String,
        val audienceId: String?,
        val toastMessage: String?,
    )

    /**
     * The event type comes from tsImplEventName.ts, so this one method serves every event name the
     * caller picks. Screen and service are sent as their default values. A null audienceId or
     * toastMessage is dropped by listOfNotNull instead of being sent.
     */
    suspend operator fun invoke(params: Params) {
        /**
         * The extra map after the values is empty, so only the custom values built here reach the
         * event.
         */
        trackingUseCase(
            TrackEvent(
                TrackingValue.EventType(params.tsImplEventName.ts), TsEventSender.TS_SERVICES,
                listOfNotNull(
                    TrackingKey("screen") to TrackingValue.Custom(params.source.default),
                    TrackingKey("service") to TrackingValue.Custom(params.service.default),
                    TrackingKey("coupon_code") to TrackingValue.Custom(params.couponCode),
                    TrackingKey("actual_payload_path") to TrackingValue.Custom(params.actualPayloadPath),
                    TrackingKey("deeplink") to TrackingValue.Custom(params.deeplink),
                    params.audienceId?.let { TrackingKey("audience_id") to TrackingValue.Custom(it) },
                    params.toastMessage?.let { TrackingKey("toast_message") to TrackingValue.Custom(it) },
                ).toMap(),
                emptyMap(), false,
            )
        )
    }

    /**
     * Both keys are always present, so a plain mapOf is enough; a coupon checked from a screen
     * yields only screen and coupon_code.
     */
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
