package qrpromptpaymodel

import com.google.gson.annotations.SerializedName

/** An order's QR to pay, with its amount. */
data class QRPromptPayInfo(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("qrCode") val qrCode: QRCode?,
) {
    data class QRCode(
        @SerializedName("payload") val payload: String?,
        @SerializedName("expiredAt") val expiredAt: String?,
    )
}
