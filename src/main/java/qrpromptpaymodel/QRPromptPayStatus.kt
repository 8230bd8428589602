package qrpromptpaymodel

import com.google.gson.annotations.SerializedName

/** Where the payment of an order's QR stands (e.g. WAITING_FOR_PAYMENT, PAID, EXPIRED). */
data class QRPromptPayStatus(
    @SerializedName("status") val status: String?,
)
