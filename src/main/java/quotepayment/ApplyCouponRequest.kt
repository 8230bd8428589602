package quotepayment

import com.google.gson.annotations.SerializedName

/** Body of the courier quote coupon call: the code to apply (empty takes the coupon off). */
data class ApplyCouponRequest(@SerializedName("couponCode") val couponCode: String)
