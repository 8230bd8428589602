/*
 * Builds one tracking event named impl_verify_user_referral for the TS services and hands it to
 * the injected tracking use case. The referral check's outcome, the referral code and the coupon
 * code go in as custom values, and no extra parameters are added.
 */
package tu

import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase

/** Tracks a friend's referral code checked from a link: whether it was good, and the coupon it gave. */
class TrackImplVerifyUserReferralUseCase(private val trackingUseCase: TrackingUseCase<TrackEvent>) {

    /**
     * The name, lowercased, is the status value sent: Succeeded goes out as "succeeded" and Failed
     * as "failed".
     */
    enum class Status { Succeeded, Failed }

    class Params(val status: Status, val referralCode: String, val couponCode: String)

    suspend operator fun invoke(params: Params) {
        /**
         * Each call sends exactly one event, so invoking twice for the same check reports it
         * twice.
         */
        trackingUseCase(
            TrackEvent(
                TrackingValue.EventType("impl_verify_user_referral"), TsEventSender.TS_SERVICES,
                mapOf(
                    TrackingKey("status") to TrackingValue.Custom(params.status.name.lowercase()),
                    TrackingKey("referral_code") to TrackingValue.Custom(params.referralCode),
                    TrackingKey("coupon_code") to TrackingValue.Custom(params.couponCode),
                ),
                emptyMap(), false,
            )
        )
    }
}
