package n00

import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse

/** A verified friend's referral code, as the backend sends it: the reward dialog's content and the coupon it gives. */
data class ReferralUiModel(
    val type: String? = null,
    val headerImage: String? = null,
    val title: String? = null,
    val description: String? = null,
    val primaryButton: Button? = null,
    val secondaryButton: Button? = null,
    val coupon: CouponResponse? = null,
) {
    /** A dialog button: its text and the link it opens (none: it only closes). */
    data class Button(val text: String? = null, val deeplink: String? = null)
}
