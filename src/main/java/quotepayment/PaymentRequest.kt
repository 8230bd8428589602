package quotepayment

import com.google.gson.annotations.SerializedName

/** Body of the courier quote payment call: the payment chosen and its method. */
data class PaymentRequest(@SerializedName("paymentId") val paymentId: String?, @SerializedName("paymentMethod") val paymentMethod: String)
