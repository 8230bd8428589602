package qrpromptpaymodel

import com.google.gson.annotations.SerializedName

/** An order's QR to pay, with its amount, the order's restaurant and the bank apps it can be paid with. */
data class QRPromptPayInfo(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("qrCode") val qrCode: QRCode?,
    @SerializedName("restaurantName") val restaurantName: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("banks") val banks: List<Bank>?,
) {
    data class Bank(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("iconUrl") val iconUrl: String?,
        @SerializedName("packageName") val packageName: String,
    )

    data class QRCode(
        @SerializedName("payload") val payload: String?,
        @SerializedName("expiredAt") val expiredAt: String?,
    )
}
